/*
 * Abstract data-binding holder for the coupon-send fragment layout. It keeps final references to
 * the layout's container, coupon list and swipe-refresh views, plus a view-model field. Its static
 * factories inflate the layout through the default binding component without attaching it to a
 * parent.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

public abstract class CouponSendBinding extends androidx.databinding.ViewDataBinding {

    protected com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel viewModel;
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView couponList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.LinearLayout rootLayout;

    protected CouponSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView couponList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.couponList = couponList;
        this.refreshLayout = refreshLayout;
        // rootLayout is a second name for the LinearLayout passed as container, so both fields
        // point at one view.
        this.rootLayout = container;
    }
    public static CouponSendBinding inflate(android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CouponSendBinding inflateWithComponent(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent with attach set to false, so the returned root is not yet in any
        // view hierarchy.
        return (CouponSendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tellelia.heikeng.R.layout.fragment_coupon_send, null, false, bindingComponent);
    }
}
