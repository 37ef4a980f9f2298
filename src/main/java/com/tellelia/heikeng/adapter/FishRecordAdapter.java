/*
 * Binds each FishNumList record to the item_fish_record layout: the data binding gets the shared
 * FishRecordViewModel and the record itself. The adapter sets no listeners, so a row's behaviour
 * comes only from its binding.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemFishRecordBinding;
import com.tellelia.heikeng.model.FishNumList;
import com.tellelia.heikeng.viewmodel.FishRecordViewModel;
import com.torverio.base.base.BAdapter;

public final class FishRecordAdapter extends BAdapter<FishNumList, BaseDataBindingHolder<ItemFishRecordBinding>> {
    /**
     * Kept for the adapter's lifetime and set on each bound row; a null view model would be passed
     * to the binding as it is.
     */
    private FishRecordViewModel viewModel;

    public FishRecordAdapter(FishRecordViewModel vm) {
        super(R.layout.item_fish_record);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFishRecordBinding> itemFishRecordBindingBaseDataBindingHolder, FishNumList fishNumList) {
        ItemFishRecordBinding dataBinding = itemFishRecordBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
        }
        ItemFishRecordBinding dataBinding1 = itemFishRecordBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setFishNumList(fishNumList);
        }
    }
}
