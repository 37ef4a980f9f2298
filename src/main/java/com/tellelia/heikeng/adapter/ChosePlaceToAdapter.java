/*
 * Shows TipsItem entries in item_content rows, each bound to its item and to a shared
 * ChooseMapAddressVModel. Like ChosePlaceAdapter, it attaches no listeners and uses the binding
 * without a null check, so item_content must be a data-binding layout.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemTipsBinding;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;
import com.tellelia.heikeng.model.bean.TipsItem;
import com.torverio.base.base.BAdapter;

public class ChosePlaceToAdapter extends BAdapter<TipsItem, BaseDataBindingHolder<ItemTipsBinding>> {

    private ChooseMapAddressVModel viewModel;

    public ChosePlaceToAdapter(ChooseMapAddressVModel viewModel) {
        super(R.layout.item_content, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemTipsBinding> baseDataBindingHolder, TipsItem tipsItem) {
        ItemTipsBinding binding = baseDataBindingHolder.getDataBinding();
        binding.setTipsItem(tipsItem);
        binding.setViewModel(viewModel);
    }
}
