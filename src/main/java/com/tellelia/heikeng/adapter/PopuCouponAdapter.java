/*
 * Binds each Coupon into an item_coupon row by setting it on the row's data binding; the adapter
 * holds no view model and attaches no click handlers.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.CouponItemBinding;
import com.tellelia.heikeng.model.Coupon;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * des 优惠券适配器
 */
public final class PopuCouponAdapter extends BAdapter<Coupon, BaseDataBindingHolder<CouponItemBinding>>{
    public PopuCouponAdapter(){
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<CouponItemBinding> holder, @NotNull Coupon item) {
        CouponItemBinding mCouponbinding  = holder.getDataBinding();
        if (mCouponbinding != null) {
            // Skipped when the holder has no data binding.
            mCouponbinding.setCoupon(item);
        }
    }
}
