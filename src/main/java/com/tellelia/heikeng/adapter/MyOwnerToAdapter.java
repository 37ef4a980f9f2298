/*
 * Shows the same two-kind picture grid as MyOwnerAdapter, but with fewer actions. Every picture
 * tile loads the item's URL with Coil and opens a full-screen preview on tap. There is no delete
 * action and no fixed-drawable case. Add tiles still ask the MyOwnerViewModel to start the picker,
 * which is the only use of the view model apart from its getter.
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

public final class MyOwnerToAdapter extends BaseMultiItemQuickAdapter<GoodsImgBean, BaseViewHolder> {


    public MyOwnerToAdapter(MyOwnerViewModel vm, List<GoodsImgBean> data) {
        super(data);
        this.viewModel = vm;
        addItemType(-1, R.layout.item_add);
        addItemType(0, R.layout.item_img_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsImgBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Unlike MyOwnerAdapter, this adapter never reads the chose flag and never touches
                // iv_delete, so a row is drawn the same way whatever that flag holds.
                ImageView imageView = helper.getView(R.id.img_attachment);
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext())
                        .data(item.getUrl())
                        .target(imageView)
                        .build());

                ViewKtKt.onClick(helper.getView(R.id.img_attachment), 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {


                        // Sends a one-element list holding the URL's string form to the preview
                        // route, which opens at index 0.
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



                break;
            case -1:
                ViewKtKt.onClick(helper.getView(R.id.fl), 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // Makes the same call as the add tile in MyOwnerAdapter, with the fixed
                        // arguments 1 and 9.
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
