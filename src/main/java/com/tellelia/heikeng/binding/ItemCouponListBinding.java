/*
 * Declares a coupon row with one ImageView, the Coupon and CouponListFragmentVModel it uses, and
 * abstract setters for both.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Coupon;
import com.tellelia.heikeng.viewmodel.CouponListFragmentVModel;

public abstract class ItemCouponListBinding extends ViewDataBinding {

    protected CouponListFragmentVModel viewModel;
    protected Coupon coupon;
    protected Coupon mCoupon;
    protected CouponListFragmentVModel mViewModel;
    public final ImageView imageView;
    public final ImageView actionButton;

    protected ItemCouponListBinding(Object bindingComponent, View root, int baseIndex,
            ImageView imageView) {
        super(bindingComponent, root, baseIndex);
        this.imageView = imageView;
        // actionButton is the same ImageView as imageView, so a click listener set through
        // actionButton fires on taps of that image.
        this.actionButton = this.imageView;
    }

    public abstract void setCoupon(Coupon coupon);

    public abstract void setViewModel(CouponListFragmentVModel viewModel);
}
