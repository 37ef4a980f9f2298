/*
 * Each item_my_follow row binding gets the shared MyFollowVModel as presenter, the row's
 * CollectList item and the row's position.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.CollectListItemBinding;
import com.tellelia.heikeng.model.CollectList;
import com.tellelia.heikeng.viewmodel.MyFollowVModel;
import com.torverio.base.base.BAdapter;

/**
 * Followed ponds and activities in item_my_follow; the row's binding sends cancel to the view model.
 */
public final class MyFollowAdapter extends BAdapter<CollectList, BaseDataBindingHolder<CollectListItemBinding>> {

    private final MyFollowVModel viewModel;

    public MyFollowAdapter(MyFollowVModel vm) {
        super(R.layout.item_my_follow);
        this.viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<CollectListItemBinding> holder, CollectList item) {
        CollectListItemBinding binding = holder.getDataBinding();
        // A holder without a data binding is skipped, leaving that row unbound.
        if (binding != null) {
            binding.setPresenter(viewModel);
            binding.setCollectList(item);
            // The position is taken at bind time, and the binding keeps that value until the row
            // is bound again.
            binding.setPosition(holder.getAdapterPosition());
        }
    }
}
