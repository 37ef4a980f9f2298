/*
 * Shows Fishpond entries in item_home_site, passing each row's binding the HomeSiteViewModel and
 * the Fishpond it displays; a holder whose binding is null keeps its views unchanged.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemHomeSiteBinding;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.HomeSiteViewModel;
import com.torverio.base.base.BAdapter;

public final class HomeSiteAdapter extends BAdapter<Fishpond, BaseDataBindingHolder<ItemHomeSiteBinding>> {
    /**
     * Final, so every row shares the instance given to the constructor.
     */
    private final HomeSiteViewModel viewModel;

    public HomeSiteAdapter(HomeSiteViewModel vm) {
        super(R.layout.item_home_site);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeSiteBinding> holder, Fishpond fishpond) {
        ItemHomeSiteBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
        }
        ItemHomeSiteBinding dataBinding1 = holder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setFishpond(fishpond);
        }
    }
}
