/*
 * Shows a bottom sheet offering camera or gallery and starts PictureSelector for the chosen one,
 * with results returned to the calling Activity under request code 10088. showPicker is the
 * variant with no dismiss listener. Both paths end in showPickerWithListener, which builds the
 * sheet, attaches its listeners and shows it in one chain.
 */
package com.tellelia.heikeng.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class CameraGalleryDialog {
    public static void showPicker(Context context, int maxNum) {
        showPickerWithListener(context, maxNum, null);
    }

    /**
     * context must be an Activity, since both branches cast it for PictureSelector.create. maxNum
     * limits only the gallery selection, and listener may be null.
     */
    public static void showPickerWithListener(Context context, int maxNum, DialogInterface.OnDismissListener listener) {
        ((QMUIBottomSheet.BottomListSheetBuilder) new QMUIBottomSheet.BottomListSheetBuilder(context)
                .addItem("拍照")
                .addItem("照片")
                .setGravityCenter(true)
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String title) {
                        /**
                         * 0 goto camera
                         */
                        if (pos == 0) {
                            //照相
                            PictureSelector.create((Activity) context)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoadEngine.instance)
                                    .forResult(10088);
                            // The sheet is dismissed only after the picker has been launched, so
                            // any dismiss listener runs after PictureSelector has started.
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
                            // Any position other than 0 reaches this gallery branch.
                            // isCompress(false) turns off PictureSelector's own compression of the
                            // picked images.
                            dialog.dismiss();
                        }
                    }
                })
                .setOnBottomDialogDismissListener(listener))
                .build()
                .show();
    }
}
