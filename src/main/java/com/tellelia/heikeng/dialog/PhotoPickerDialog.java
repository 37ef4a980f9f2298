/*
 * Shows a bottom sheet offering to shoot a photo or video, or to pick from the album. The first
 * choice goes to the ICamera route and the second to PictureSelector's gallery. Gallery results
 * return to the Activity under request code 10088, the same code CameraGalleryDialog uses, so one
 * result handler can serve both.
 */
package com.tellelia.heikeng.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.torverio.base.router.Router;
import com.torverio.base.route.ICamera;

public class PhotoPickerDialog {
    /**
     * context must be an Activity because of the cast in the gallery branch. Unlike
     * CameraGalleryDialog, this sheet offers no way to attach a dismiss listener.
     */
    public static void showPhotoPicker(Context context, int maxNum) {
        new QMUIBottomSheet.BottomListSheetBuilder(context)
                .addItem("拍摄照片/视频")
                .addItem("从相册中选择")
                .setGravityCenter(true)
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String title) {
                        /**
                         * 0 goto camera
                         */
                        // == 0，进入相机
                        if (pos == 0) {
                            // subscribe() is called with no handlers, so nothing that goCamera
                            // produces is consumed here.
                            Router.getInstance().with(context).create(ICamera.class).goCamera().subscribe();
                            dialog.dismiss();
                        } else {
                            //照片
                            PictureSelector.create((Activity) context)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoadEngine.instance)
                                    .isMaxSelectEnabledMask(true)
                                    .maxSelectNum(maxNum)
                                    .selectionMode(2)
                                    .isPreviewImage(true)
                                    .isCompress(false)
                                    .forResult(10088);
                            // Every position other than 0 opens the gallery, with the selection
                            // capped at maxNum images.
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }
}
