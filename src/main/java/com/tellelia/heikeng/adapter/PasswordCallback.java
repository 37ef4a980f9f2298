/*
 * Receives the choice made in a user row's menu and forwards it to the PersonnelAdapter's view
 * model through setChoseType. Along with the choice it passes the row's state, mark, seat name,
 * id, the ListUser itself and its current adapter position.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.ItemListUserBinding;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.model.ListUser;

public final class  PasswordCallback implements StringCallback {
    final PersonnelAdapter adapter;
    final ListUser user;
    final BaseDataBindingHolder<ItemListUserBinding> holder;

    PasswordCallback(PersonnelAdapter adapter, ListUser user, BaseDataBindingHolder<ItemListUserBinding> holder) {
        super();
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onValue(String type) {
        // The position is read when the choice arrives, not when the menu was opened.
        adapter.getViewModel().setChoseType(type, user.getState(), user.getF_mark(), user.getSeat_name(), user.getK_id(), user, holder.getAdapterPosition());
    }
}
