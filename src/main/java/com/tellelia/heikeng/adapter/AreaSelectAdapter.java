/*
 * Binds each AreaBean row of item_areaselect to its data and to one shared AreaSelectViewModel. No
 * listener is set here, so any click handling comes from the layout's own bindings.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemAreaBinding;
import com.tellelia.heikeng.viewmodel.AreaSelectViewModel;
import com.tellelia.heikeng.model.AreaBean;
import com.torverio.base.base.BAdapter;

public class AreaSelectAdapter extends BAdapter<AreaBean, BaseDataBindingHolder<ItemAreaBinding>> {

    private AreaSelectViewModel viewModel;

    public AreaSelectAdapter(AreaSelectViewModel viewModel) {
        super(R.layout.item_areaselect,null);

        this.viewModel=viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAreaBinding> baseDataBindingHolder, AreaBean bean) {
        // The binding is used without a null check, so item_areaselect must be a data-binding
        // layout.
        ItemAreaBinding binding= baseDataBindingHolder.getDataBinding();
        binding.setArea(bean);
        binding.setViewModel(viewModel);
    }


}
