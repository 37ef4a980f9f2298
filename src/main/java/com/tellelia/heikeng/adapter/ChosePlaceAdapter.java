/*
 * Binds each ChoseMapAddress of item_place to its data and to a ChooseMapAddressVModel, which is
 * set as the binding's handler. The same view model type also backs the rows of
 * ChosePlaceToAdapter.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.MapAddressItemBinding;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;
import com.tellelia.heikeng.model.bean.ChoseMapAddress;
import com.torverio.base.base.BAdapter;

public class ChosePlaceAdapter extends BAdapter<ChoseMapAddress, BaseDataBindingHolder<MapAddressItemBinding>> {

    private ChooseMapAddressVModel viewModel;

    public ChosePlaceAdapter(ChooseMapAddressVModel viewModel) {
        super(R.layout.item_place, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<MapAddressItemBinding> baseDataBindingHolder, ChoseMapAddress choseMapAddress) {
        MapAddressItemBinding binding = baseDataBindingHolder.getDataBinding();
        // There is no null check here, so item_place must be a data-binding layout.
        binding.setAddress(choseMapAddress);
        binding.setHandler(viewModel);
    }

}
