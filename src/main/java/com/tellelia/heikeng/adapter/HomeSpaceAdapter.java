/*
 * Lists Getlogs entries in item_home_space by handing each row's data binding the HomeSpaceVModel
 * and that log entry.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.UserLogsBinding;
import com.tellelia.heikeng.model.Getlogs;
import com.tellelia.heikeng.viewmodel.HomeSpaceVModel;
import com.torverio.base.base.BAdapter;

public final class HomeSpaceAdapter extends BAdapter<Getlogs, BaseDataBindingHolder<UserLogsBinding>> {
    /**
     * Set by the constructor and passed into every row binding; no setter replaces it.
     */
    private HomeSpaceVModel viewModel;

    @Override
    protected void convert(BaseDataBindingHolder<UserLogsBinding> userLogsBindingBaseDataBindingHolder, Getlogs getlogs) {
        // Each getDataBinding call is null-checked on its own, so a holder without a binding gets
        // neither the view model nor the log.
        UserLogsBinding dataBinding = userLogsBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
        }
        UserLogsBinding dataBinding1 = userLogsBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setLogs(getlogs);
        }
    }

    /**
     * Protected, so only subclasses and this package can create it.
     */
    protected HomeSpaceAdapter(HomeSpaceVModel vm) {
        super(R.layout.item_home_space);
        viewModel = vm;
    }
}
