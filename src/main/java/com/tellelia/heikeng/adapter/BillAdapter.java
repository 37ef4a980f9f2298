/*
 * Read-only list of AmountList entries in item_bill rows. Each bind only hands the entry to the
 * layout's binding, with no view model and no click handling.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemBillBinding;
import com.tellelia.heikeng.model.AmountList;
import com.torverio.base.base.BAdapter;

//账单
public final class BillAdapter extends BAdapter<AmountList, BaseDataBindingHolder<ItemBillBinding>> {
    public BillAdapter() {
        super(R.layout.item_bill);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBillBinding> holder, AmountList item) {
        ItemBillBinding binding = holder.getDataBinding();
        // When the holder has no data binding, the row is simply left unbound.
        if (binding != null) {
            binding.setAmount(item);
        }
    }
}
