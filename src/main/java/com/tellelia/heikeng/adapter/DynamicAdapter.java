/*
 * Shows the same add-and-picture grid, driven by ItemListViewModel, with a third look: a type-0
 * bean whose chose flag is set shows the bg_need_error drawable, with no delete icon and no
 * preview click. Other type-0 beans load their URL, can be deleted through removeItem and open a
 * one-image preview. The type -1 tile calls openList.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.GoodsImgBean;
import com.tellelia.heikeng.viewmodel.ItemListViewModel;
import com.torverio.base.route.ILookimg;
import com.torverio.base.router.Router;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;

public final class DynamicAdapter extends BaseMultiItemQuickAdapter<GoodsImgBean, BaseViewHolder> {
    private ItemListViewModel viewModel;

    public DynamicAdapter(ItemListViewModel vm, List<GoodsImgBean> data) {
        super(data);
        viewModel = vm;

        addItemType(-1, R.layout.item_add);
        addItemType(0, R.layout.item_add_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsImgBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Because rows are recycled, this branch hides the delete icon and removes the
                // preview listener, so a view reused from a normal picture keeps neither.
                if(item.getChose()){
                    ImageView preview = helper.getView(R.id.img_attachment);
                    Context context = preview.getContext();
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Integer errorDrawable = R.drawable.bg_need_error;
                    // Coil takes the drawable resource id as the request data, so the placeholder
                    // goes through the same loader path as URLs.
                    imageLoader.enqueue(new ImageRequest.Builder(preview.getContext()).data(errorDrawable).target(preview).build());
                    helper.setVisible(R.id.iv_delete, false);
                    preview.setOnClickListener(null);
                }else{
                    final ImageView imageView = helper.getView(R.id.img_attachment);
                    final String url = item.getUrl();
                    Context context = imageView.getContext();
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView).build());

                    helper.setVisible(R.id.iv_delete, true);
                    ImageView delete = helper.getView(R.id.iv_delete);
                    ImageView preview = helper.getView(R.id.img_attachment);
                    // 200 ms is the default click interval
                    ViewKtKt.onClick(delete, 200L, it -> {
                        // The position is read at tap time and before remove(item) shifts the
                        // list; the view model drops its entry first, then the bean is removed and
                        // the whole list redrawn.
                        getViewModel().removeItem(helper.getAdapterPosition());
                        remove(item);
                        notifyDataSetChanged();
                        return Unit.INSTANCE;
                    });
                    ViewKtKt.onClick(preview, 200L, it -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(String.valueOf(item.getUrl()));
                        Router.getInstance().with(getContext()).create(ILookimg.class)
                                .previewImageArr(list, 0)
                                .subscribe();
                        return Unit.INSTANCE;
                    });
                }

                break;
            case -1:
                FrameLayout fl = helper.getView(R.id.fl);
                // Passes 0 as the click interval instead of the 200 ms used on the picture tiles.
                ViewKtKt.onClick(fl, 0L, it -> {
                    getViewModel().openList();
                    return Unit.INSTANCE;
                });
                break;
        }
    }

    public final ItemListViewModel getViewModel() {
        return viewModel;
    }
}
