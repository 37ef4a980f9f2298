/*
 * Renders each PingLun review in item_evaluate. The binding receives EvaluateViewModel as handler
 * along with the review, the content text goes to DisplayTextView, and the images go to a
 * NineGridLayout. The grid is hidden when the image list is null or empty, and otherwise shown
 * with the review's URLs.
 */
package com.tellelia.heikeng.adapter;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemCommentBinding;
import com.tellelia.heikeng.model.PingLun;
import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.nine.NineGridLayout;
import com.tellelia.heikeng.viewmodel.EvaluateViewModel;
import com.torverio.base.base.BAdapter;

public final class EvaluateAdapter extends BAdapter<PingLun, BaseDataBindingHolder<ItemCommentBinding>> {
    /**
     * Passed to every row's binding as its handler.
     */
    private EvaluateViewModel viewModel;

    public EvaluateAdapter(EvaluateViewModel vm) {
        super(R.layout.item_evaluate);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCommentBinding> itemCommentBindingBaseDataBindingHolder, PingLun notification) {
        ItemCommentBinding dataBinding = itemCommentBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setHandler(viewModel);
        }
        ItemCommentBinding dataBinding1 = itemCommentBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setComment(notification);
        }
        // A new, empty SparseArray is made on each bind and passed to bindContent with the row
        // position, so nothing recorded in it carries over from one bind to the next.
        SparseArray<Integer> array = new SparseArray<>();
        ItemCommentBinding dataBinding2 = itemCommentBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding2 != null) {
            DisplayTextView contentText = dataBinding2.contentText;
            if (contentText != null) {
                contentText.bindContent(notification.getContent(), itemCommentBindingBaseDataBindingHolder.getAdapterPosition(), array);
            }
        }
        // Null and empty lists take the same path: a review with zero images only gets its grid
        // set to GONE and is given no URLs.
        if (notification.getImages() == null || notification.getImages().size() <= 0) {
            ItemCommentBinding dataBinding3 = itemCommentBindingBaseDataBindingHolder.getDataBinding();
            NineGridLayout imageGrid = null;
            if (dataBinding3 != null) {
                imageGrid = dataBinding3.imageGrid;
            }
            if (imageGrid != null) {
                imageGrid.setVisibility(View.GONE);
            }
        } else {
            ItemCommentBinding dataBinding3 = itemCommentBindingBaseDataBindingHolder.getDataBinding();
            NineGridLayout imageGrid = null;
            if (dataBinding3 != null) {
                imageGrid = dataBinding3.imageGrid;
            }
            if (imageGrid != null) {
                // Made visible explicitly because the view may be a recycled one that an earlier
                // image-less review hid.
                imageGrid.setVisibility(View.VISIBLE);
            }

            ItemCommentBinding dataBinding4 = itemCommentBindingBaseDataBindingHolder.getDataBinding();
            NineGridLayout imageGrid2 = null;
            if (dataBinding4 != null) {
                imageGrid2 = dataBinding4.imageGrid;
            }
            if (imageGrid2 != null) {
                // Set to false on every bind that has images, just before the URL list is handed
                // over.
                imageGrid2.setIsShowAll(false);
            }

            ItemCommentBinding dataBinding5 = itemCommentBindingBaseDataBindingHolder.getDataBinding();
            NineGridLayout imageGrid3 = null;
            if (dataBinding5 != null) {
                imageGrid3 = dataBinding5.imageGrid;
            }
            if (imageGrid3 != null) {
                imageGrid3.setUrlList(notification.getImages());
            }
        }

    }
}
