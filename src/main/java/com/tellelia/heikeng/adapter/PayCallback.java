/*
 * Carries a row's item and holder from ActiveListAdapter into the active menu. When the menu
 * reports a value, it forwards that value to handleItemAction with the item's K_id, the item
 * itself and the holder's adapter position, read at the moment the value arrives.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.ActiveListBinding;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.model.ActiveList;

public final class PayCallback implements StringCallback {

    final ActiveListAdapter adapter;
    final ActiveList item;
    final BaseDataBindingHolder<ActiveListBinding> holder;


    PayCallback(ActiveListAdapter adapter, ActiveList item, BaseDataBindingHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onValue(String value) {
        adapter.getViewModel().handleItemAction(value, item.getK_id(), item,
                holder.getAdapterPosition());
    }
}
