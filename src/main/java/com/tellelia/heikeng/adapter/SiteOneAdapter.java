/*
 * Renders Fishpond items in item_site_one rows. Each row's data binding gets the shared
 * SiteOneVModel and its own Fishpond, so the layout expressions can read both.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.FishpondItemBindingBase;
import com.tellelia.heikeng.viewmodel.SiteOneVModel;
import com.tellelia.heikeng.model.Fishpond;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class SiteOneAdapter extends BAdapter<Fishpond, BaseDataBindingHolder<FishpondItemBindingBase>> {
   /**
    * Assigned only by the constructor and passed to every row as it is bound.
    */
   private SiteOneVModel viewModel;
    @Override
    protected void convert(@NotNull BaseDataBindingHolder<FishpondItemBindingBase> holder, @NotNull Fishpond item) {
      FishpondItemBindingBase dataBinding = holder.getDataBinding();
      if (dataBinding!=null){
          dataBinding.setViewModel(viewModel);
      }
      FishpondItemBindingBase dataBinding1 = holder.getDataBinding();
      if (dataBinding1!=null){
          dataBinding1.setFishpond(item);
      }
    }

    /**
     * Protected on a final class, so only code in this package can create the adapter; the layout
     * id goes to the base class.
     */
    protected SiteOneAdapter(SiteOneVModel vm) {
        super(R.layout.item_site_one);
        viewModel = vm;
    }
}
