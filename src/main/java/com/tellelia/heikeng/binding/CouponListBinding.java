/*
 * Base type for the coupon list fragment's binding. It exposes the root LinearLayout, the
 * RecyclerView and the SwipeRefreshLayout as final fields, holds a CouponListFragmentVModel for a
 * subclass to set, and inflates R.layout.fragment_coupon_list without attaching it to a parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.CouponListFragmentVModel;

/**
 * Binding base for fragment_coupon_list.
 */
public abstract class CouponListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout container;
    protected CouponListFragmentVModel viewModel;

    protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // container is the same view as rootLayout, so code using either name works on one
        // LinearLayout.
        this.container = rootLayout;
    }

    public abstract void setViewModel(@Nullable CouponListFragmentVModel viewModel);

    public static CouponListBinding inflate(LayoutInflater inflater) {
        // Passes on the default component held by DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on the binding made for fragment_coupon_list being a CouponListBinding.
        return (CouponListBinding) inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, bindingComponent);
    }
}
