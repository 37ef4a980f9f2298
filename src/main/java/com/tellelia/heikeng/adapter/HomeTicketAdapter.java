/*
 * Fills each item_home_trick row by passing the row's Fishpond and the one HomeTicketVModel given
 * to the constructor to the row binding.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemFishpondBinding;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.HomeTicketVModel;
import com.torverio.base.base.BAdapter;

/**
 * Ticket rows of item_home_trick, each bound to a Fishpond, with the shared view model set on every row.
 */
public final class HomeTicketAdapter extends BAdapter<Fishpond, BaseDataBindingHolder<ItemFishpondBinding>> {
    private final HomeTicketVModel viewModel;

    public HomeTicketAdapter(HomeTicketVModel vm) {
        super(R.layout.item_home_trick);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFishpondBinding> holder, Fishpond fishpond) {
        ItemFishpondBinding dataBinding = holder.getDataBinding();
        // getDataBinding can return null when the holder's view has no binding. Such rows are left
        // unbound.
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
            dataBinding.setFishpond(fishpond);
        }
    }
}
