/*
 * Displays Withdrawlist records in item_withd_list rows. Every row is bound to the single
 * WithdrawListViewModel given at construction and to its own record.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.BaseItemBinding;
import com.tellelia.heikeng.viewmodel.WithdrawListViewModel;
import com.tellelia.heikeng.model.Withdrawlist;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class WithdListAdapter extends BAdapter<Withdrawlist, BaseDataBindingHolder<BaseItemBinding>> {

    /**
     * Shared across all rows and assigned once in the constructor.
     */
    private WithdrawListViewModel viewModel;

    public WithdListAdapter(WithdrawListViewModel vm) {
      super(R.layout.item_withd_list);
      this.viewModel=vm;
   }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<BaseItemBinding> holder, @NotNull Withdrawlist item) {
      BaseItemBinding dataBinding = holder.getDataBinding();
      // The two setters are guarded separately, so a missing binding skips both without throwing.
      if (dataBinding!=null){
          dataBinding.setViewModel(viewModel);
      }
      BaseItemBinding dataBinding1 = holder.getDataBinding();
      if (dataBinding1!=null){
          dataBinding1.setWithdrawlist(item);
      }

    }
}
