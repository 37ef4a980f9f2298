package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.Coupon;

/**
 * Item binding base holding only the root layout; subclasses bind a Coupon through setCoupon.
 */
public abstract class CouponItemBinding extends ViewDataBinding {

    public final QMUIRoundLinearLayout rootLayout;
    protected Coupon coupon;

    /**
     * Bind the coupon variable in the binding class.
     * @param coupon the variable value to set
     */
    public abstract void setCoupon(Coupon coupon);

    /**
     * The root layout is stored once in a final field.
     */
    protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundLinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
