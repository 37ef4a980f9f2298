/*
 * Lists Getbypid entries in item_type_fish rows. Convert only hands each entry to the row's data
 * binding and leaves all formatting to the layout.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.GetbypidBinding;
import com.tellelia.heikeng.model.Getbypid;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class TypeFishAdapter extends BAdapter<Getbypid, BaseDataBindingHolder<GetbypidBinding>> {
   public TypeFishAdapter() {
      super(R.layout.item_type_fish);
   }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<GetbypidBinding> holder, @NotNull Getbypid item) {
      GetbypidBinding dataBinding = holder.getDataBinding();
      // Guarded because the holder may carry no binding; in that case the row keeps whatever it
      // showed before.
      if (dataBinding!=null){
          dataBinding.setGetbypid(item);
      }

    }
}
