/*
 * Fills each Fishpond row of item_finish_manage by giving its data binding the shared
 * FinishManageVModel and the row's Fishpond. The adapter adds no listeners of its own, and a
 * holder whose binding is null keeps its views unchanged.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemFinishManageBinding;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.FinishManageVModel;
import com.torverio.base.base.BAdapter;

public final class FinishManageAdapter extends BAdapter<Fishpond, BaseDataBindingHolder<ItemFinishManageBinding>> {
    /**
     * Assigned once in the constructor and handed unchanged to every row's binding.
     */
    private FinishManageVModel viewModel;

    public FinishManageAdapter(FinishManageVModel vm) {
        super(R.layout.item_finish_manage);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFinishManageBinding> itemFinishManageBindingBaseDataBindingHolder, Fishpond fishpond) {
        ItemFinishManageBinding dataBinding = itemFinishManageBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
        }
        ItemFinishManageBinding dataBinding1 = itemFinishManageBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setFishpond(fishpond);
        }
    }
}
