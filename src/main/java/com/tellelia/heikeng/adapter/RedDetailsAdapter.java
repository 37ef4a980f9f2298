/*
 * Binds each RedList item into an item_red_details row through data binding. Every row gets the
 * same RedDetailsViewModel as its handler, along with its own item.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemRedBinding;
import com.tellelia.heikeng.viewmodel.RedDetailsViewModel;
import com.tellelia.heikeng.model.RedList;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class RedDetailsAdapter extends BAdapter<RedList, BaseDataBindingHolder<ItemRedBinding>> {
    /**
     * Set once in the constructor and shared by every bound row.
     */
    private RedDetailsViewModel viewModel;
   public RedDetailsAdapter(RedDetailsViewModel vm) {
      super(R.layout.item_red_details);
       this.viewModel = vm;
   }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemRedBinding> holder, @NotNull RedList item) {
      ItemRedBinding dataBinding = holder.getDataBinding();
      // Each setter is guarded, so a holder without a binding is skipped instead of throwing.
      if (dataBinding!=null){
          dataBinding.setHandler(viewModel);
      }
      ItemRedBinding dataBinding1 = holder.getDataBinding();
      if (dataBinding1!=null){
          dataBinding1.setRedItem(item);
      }
    }
}
