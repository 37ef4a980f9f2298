/*
 * Each item_manage_list row gets the row's UserLis item and the ManageListViewModel through its
 * binding. The view model given to the constructor is reused for every row.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.UserListBinding;
import com.tellelia.heikeng.model.UserLis;
import com.tellelia.heikeng.viewmodel.ManageListViewModel;
import com.torverio.base.base.BAdapter;

/**
 * Business-data rows in item_manage_list; the row's binding opens the business list on tap.
 */
public final class ManageListAdapter extends BAdapter<UserLis, BaseDataBindingHolder<UserListBinding>> {

    private final ManageListViewModel viewModel;

    public ManageListAdapter(ManageListViewModel vm) {
        super(R.layout.item_manage_list);
        this.viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<UserListBinding> holder, UserLis item) {
        UserListBinding binding = holder.getDataBinding();
        // A holder whose view has no data binding is skipped, leaving that row unbound.
        if (binding != null) {
            binding.setViewModel(viewModel);
            binding.setUserList(item);
        }
    }
}
