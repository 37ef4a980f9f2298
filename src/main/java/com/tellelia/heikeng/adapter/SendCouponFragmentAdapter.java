/*
 * Binds Coupon items into item_coupon_send rows. Each row gets the shared
 * SendCouponFragmentVModel, its own coupon, and the adapter position it holds when convert runs,
 * all through data binding.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemCouponBinding;
import com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel;
import com.tellelia.heikeng.model.Coupon;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class SendCouponFragmentAdapter extends BAdapter<Coupon, BaseDataBindingHolder<ItemCouponBinding>> {
    /**
     * Final, and given to every row, so all rows reach the same view model instance.
     */
    private final SendCouponFragmentVModel viewModel;

   public SendCouponFragmentAdapter(SendCouponFragmentVModel vm) {
      super(R.layout.item_coupon_send);
      this.viewModel = vm;
   }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemCouponBinding> holder, @NotNull Coupon item) {
      ItemCouponBinding dataBinding = holder.getDataBinding();
      if (dataBinding!=null){
          dataBinding.setViewModel(viewModel);
      }
      ItemCouponBinding dataBinding1 = holder.getDataBinding();
      if (dataBinding1!=null){
          dataBinding1.setCoupon(item);
      }
      ItemCouponBinding dataBinding2 = holder.getDataBinding();
      if (dataBinding2!=null){
          // The position is read at bind time from the holder's current place in the adapter. Each
          // of the three setters is guarded on its own against a missing binding.
          dataBinding2.setPosition(holder.getAbsoluteAdapterPosition());
      }

    }
}
