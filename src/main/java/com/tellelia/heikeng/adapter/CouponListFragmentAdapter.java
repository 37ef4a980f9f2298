/*
 * Fills each coupon row of item_coupon_list by giving its data binding both the shared
 * CouponListFragmentVModel and that row's Coupon, so the layout's expressions can read the coupon
 * and reach the view model.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemCouponListBinding;
import com.tellelia.heikeng.model.Coupon;
import com.tellelia.heikeng.viewmodel.CouponListFragmentVModel;
import com.torverio.base.base.BAdapter;

public final class CouponListFragmentAdapter extends BAdapter<Coupon, BaseDataBindingHolder<ItemCouponListBinding>> {
    /**
     * One instance is shared by every row, and the adapter never replaces it.
     */
    private final CouponListFragmentVModel viewModel;

    public CouponListFragmentAdapter(CouponListFragmentVModel vm) {
        super(R.layout.item_coupon_list);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCouponListBinding> holder, Coupon coupon) {
        ItemCouponListBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
        }
        ItemCouponListBinding dataBinding1 = holder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setCoupon(coupon);
        }
    }
}
