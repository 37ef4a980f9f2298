/*
 * Shows a comment's attached pictures plus an add tile. A bean of type 0 is drawn as a picture
 * loaded with Coil, and a bean of type -1 is drawn as the add layout. Tapping a picture's delete
 * icon tells CommentViewModel which position to drop and then removes the bean here. Tapping the
 * picture opens a one-image preview through Router, and tapping the add tile asks the view model
 * to open the image picker.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.GoodsImgBean;
import com.tellelia.heikeng.viewmodel.CommentViewModel;
import com.torverio.base.route.ILookimg;
import com.torverio.base.router.Router;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;

public final class CommentAdapter extends BaseMultiItemQuickAdapter<GoodsImgBean, BaseViewHolder> {
    /**
     * Receives the delete and pick actions; it is set once in the constructor.
     */
    private CommentViewModel viewModel;

    public CommentAdapter(CommentViewModel vm, List<GoodsImgBean> data) {
        super(data);
        viewModel = vm;

        // Maps each bean's reported item type to a layout; a type other than -1 or 0 matches no
        // case in convert and is left unbound.
        addItemType(-1, R.layout.item_add);
        addItemType(0, R.layout.item_add_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsImgBean item) {
        switch (helper.getItemViewType()) {
            case 0:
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
                    // The position is read when the icon is tapped and before remove(item), which
                    // would shift it; the view model drops its entry first, then the bean is
                    // removed and the whole list redrawn.
                    getViewModel().removeImage(helper.getAdapterPosition());
                    remove(item);
                    notifyDataSetChanged();
                    return Unit.INSTANCE;
                });
                ViewKtKt.onClick(preview, 200L, it -> {
                    ArrayList<String> list = new ArrayList<>();
                    // String.valueOf turns a null URL into the text "null" rather than failing,
                    // and the single-entry list is previewed from index 0.
                    list.add(String.valueOf(item.getUrl()));
                    Router.getInstance().with(getContext()).create(ILookimg.class)
                            .previewImageArr(list, 0)
                            .subscribe();
                    return Unit.INSTANCE;
                });
                break;
            case -1:
                FrameLayout fl = helper.getView(R.id.fl);
                ViewKtKt.onClick(fl, 200L, it -> {
                    getViewModel().openImagePicker();
                    return Unit.INSTANCE;
                });
                break;
        }
    }

    public final CommentViewModel getViewModel() {
        return viewModel;
    }
}
