/*
 * Runs the pond owner's picture grid, which has two row kinds. Type 0 shows an uploaded
 * GoodsImgBean image with a delete icon, and type -1 is the add tile. Tapping the image opens a
 * single-image preview. Tapping the delete icon tells the PondOwnerVModel which position to drop
 * before the item is removed from the adapter. Tapping the add tile asks the view model to open
 * the image picker. Each bean decides its own type, because BaseMultiItemQuickAdapter reads the
 * type from every item.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.GoodsImgBean;
import com.tellelia.heikeng.viewmodel.PondOwnerVModel;

import org.jetbrains.annotations.NotNull;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * des 鱼塘主图片上传适配器
 */
public final class PondOwnerAdapter extends BaseMultiItemQuickAdapter<GoodsImgBean, BaseViewHolder> {

    /**
     * Read by the click listeners through getViewModel; set once in the constructor.
     */
    private PondOwnerVModel viewModel;

    /**
     * Exposes the adapter's context to PondPreviewImageListener for the router call.
     */
    public static final Context contextOf(PondOwnerAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsImgBean item) {

        // A view type other than 0 or -1 is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                //图片展示布局
                ImageView img_attachment = helper.getView(R.id.img_attachment);
                ImageLoader imageLoader = Coil.imageLoader(img_attachment.getContext());
                imageLoader.enqueue(new ImageRequest.Builder(img_attachment.getContext())
                        .data(item.getUrl())
                        .target(img_attachment)
                        .build());

                // Visibility is set on every bind because recycled rows keep whatever the previous
                // item left.
                helper.setVisible(R.id.iv_delete, true);//用于删除图片
                ImageView iv_delete = helper.getView(R.id.iv_delete);
                ImageView imageView = helper.getView(R.id.img_attachment);


                ViewKtKt.onClick(iv_delete, 200L, new PondDeleteListener(helper, item));

                ViewKtKt.onClick(imageView, 200L, new PondPreviewImageListener(item, this));

                break;
            case -1:
                FrameLayout fl = helper.getView(R.id.fl);
                //添加图片布局

                ViewKtKt.onClick(fl, 200L, new PondAddPhotoListener());
                break;

        }
    }

    /**
     * Each type is tied to its layout here, so a bean whose type is neither -1 nor 0 has no layout
     * registered.
     */
    public PondOwnerAdapter(PondOwnerVModel vm) {
        this.viewModel = vm;

        addItemType(-1, R.layout.item_add);
        addItemType(0, R.layout.item_add_pic);
    }

    public final PondOwnerVModel getViewModel() {
        return viewModel;
    }

    private final class PondDeleteListener extends Lambda<Unit> implements Function1<View, Unit> {
        final BaseViewHolder helper;
        final GoodsImgBean item;

        PondDeleteListener(BaseViewHolder helper, GoodsImgBean item) {
            super(1);
            this.helper = helper;
            this.item = item;
        }

        @Override
        public Unit invoke(View it) {
            // The position is passed before remove(item) runs, because removing shifts the
            // positions after it; notifyDataSetChanged then rebinds every row.
            PondOwnerAdapter.this.getViewModel().removePicture(helper.getAdapterPosition());
            PondOwnerAdapter.this.remove(item);
            PondOwnerAdapter.this.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    private final class PondAddPhotoListener extends Lambda<Unit> implements Function1<View, Unit> {

        PondAddPhotoListener() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            PondOwnerAdapter.this.getViewModel().openImagePicker(1, 9);
            return Unit.INSTANCE;
        }
    }
}
