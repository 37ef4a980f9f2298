/*
 * Binds each ListUser to the avatar item layout through data binding. convert hands the row's user
 * to the holder's binding and does nothing when the holder carries no binding.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.AvatarItemBinding;
import com.tellelia.heikeng.model.ListUser;
import com.torverio.base.base.BAdapter;

public final class ActiveAdapter extends BAdapter<ListUser, BaseDataBindingHolder<AvatarItemBinding>> {

    public ActiveAdapter() {
        // The item_avatar layout supplies the AvatarItemBinding that every holder of this adapter
        // carries.
        super(R.layout.item_avatar);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AvatarItemBinding> holder, ListUser item) {
        AvatarItemBinding dataBinding = holder.getDataBinding();
        if (dataBinding == null) {
            return;
        }
        dataBinding.setUser(item);
    }
}
