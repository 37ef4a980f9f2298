/*
 * Drives a picture grid of GoodsImgBean items with two kinds of row: an add tile (type -1) and a
 * picture tile (type 0). An add tile asks the shared MyOwnerViewModel to start a picker. A picture
 * tile whose chose flag is set shows a fixed drawable. Any other picture tile loads the item's URL
 * with Coil and offers delete and full-screen preview. A delete removes the same entry from the
 * view model and from this adapter's list, keeping the two in step.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.GoodsImgBean;
import com.tellelia.heikeng.viewmodel.MyOwnerViewModel;
import com.torverio.base.route.ILookimg;
import com.torverio.base.router.Router;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MyOwnerAdapter extends BaseMultiItemQuickAdapter<GoodsImgBean, BaseViewHolder> {

    /**
     * Maps one layout to each item type. BaseMultiItemQuickAdapter picks a row's layout from its
     * item's type, and only -1 and 0 are registered here.
     */
    public MyOwnerAdapter(MyOwnerViewModel vm, List<GoodsImgBean> data) {
        super(data);
        this.viewModel = vm;
        addItemType(-1, R.layout.item_add);
        addItemType(0, R.layout.item_img_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsImgBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                // A chosen item gets the fixed drawable, a hidden delete icon and no tap action on
                // the image. The listener must be cleared because a recycled holder may still
                // carry the preview listener from an earlier unchosen item.
                if (item.getChose()) {
                    ImageView imageView = helper.getView(R.id.img_attachment);
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext())
                            .data(R.drawable.bg_need_error)
                            .target(imageView)
                            .build());
                    helper.setVisible(R.id.iv_delete, false);
                    imageView.setOnClickListener(null);
                } else {
                    ImageView imageView = helper.getView(R.id.img_attachment);
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext())
                            .data(item.getUrl())
                            .target(imageView)
                            .build());
                    helper.setVisible(R.id.iv_delete, true);
                    //删除图片
                    ViewKtKt.onClick(helper.getView(R.id.iv_delete), 200L, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            // The view model is told first, while getAdapterPosition still points
                            // at this row. After remove(item) the later positions shift down, and
                            // notifyDataSetChanged then rebinds every row.
                            viewModel.removePicture(helper.getAdapterPosition());
                            remove(item);
                            notifyDataSetChanged();
                            return Unit.INSTANCE;
                        }
                    });
                    ViewKtKt.onClick(helper.getView(R.id.img_attachment), 200L, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {


                            // Wraps the item's URL, in string form, in a one-element list and
                            // opens the preview route at index 0.
                            ArrayList<String> list=new ArrayList<>();
                            list.add(String.valueOf(item.getUrl()));

                            Router.getInstance()
                                    .with(getContext())
                                    .create(ILookimg.class)
                                    .previewImageArr(list,0)
                                    .subscribe();
                            return Unit.INSTANCE;
                        }
                    });

                }
                break;
            case -1:
                ViewKtKt.onClick(helper.getView(R.id.fl), 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // Passes the fixed arguments 1 and 9. This tap does not change the
                        // adapter's own list.
                        viewModel.startPicker(1,9);

                        return Unit.INSTANCE;
                    }
                });
                break;
        }

    }

    private MyOwnerViewModel viewModel;

    public final MyOwnerViewModel getViewModel() {
        return this.viewModel;
    }

}
