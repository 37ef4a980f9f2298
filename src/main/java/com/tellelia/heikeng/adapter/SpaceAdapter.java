/*
 * Shows ListUser entries in item_space rows by passing each user to the row's data binding, which
 * does all of the display work.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.SpaceItemBinding;
import com.tellelia.heikeng.model.ListUser;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class SpaceAdapter extends BAdapter<ListUser, BaseDataBindingHolder<SpaceItemBinding>> {


    public SpaceAdapter() {
        super(R.layout.item_space);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<SpaceItemBinding> holder, @NotNull ListUser item) {
          SpaceItemBinding dataBinding = holder.getDataBinding();
          // A holder with no binding is skipped, leaving that row unchanged instead of failing.
          if (dataBinding!=null){
              dataBinding.setListUser(item);
          }
    }
}
