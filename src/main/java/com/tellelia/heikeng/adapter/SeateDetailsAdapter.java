/*
 * Shows FishpondSeat entries in item_seate_details rows. Each row receives its seat object through
 * data binding, and no other work is done in code.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemSeateDetailsBinding;
import com.tellelia.heikeng.model.FishpondSeat;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class SeateDetailsAdapter extends BAdapter<FishpondSeat, BaseDataBindingHolder<ItemSeateDetailsBinding>> {
   public SeateDetailsAdapter() {
      super(R.layout.item_seate_details);
   }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemSeateDetailsBinding> holder, @NotNull FishpondSeat item) {
      ItemSeateDetailsBinding dataBinding = holder.getDataBinding();
      // When the holder carries no binding, the assignment is skipped, so convert does not throw
      // on such a row.
      if (dataBinding!=null){
          dataBinding.setFishpondSeat(item);
      }

    }
}
