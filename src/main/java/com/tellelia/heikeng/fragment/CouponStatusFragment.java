/*
 * Shows a refreshable coupon list filtered by a keyword read from the "status" argument, using a
 * view model, adapter and binding handed to the list base class.
 */
package com.tellelia.heikeng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellelia.heikeng.adapter.CouponListFragmentAdapter;
import com.tellelia.heikeng.base.BaseListBindingFragment;
import com.tellelia.heikeng.binding.CouponListBinding;
import com.tellelia.heikeng.viewmodel.CouponListFragmentVModel;

public final class CouponStatusFragment extends BaseListBindingFragment<CouponListFragmentVModel, CouponListFragmentAdapter, CouponListBinding> {

    @Override
    protected Class<CouponListFragmentVModel> vmClass() {
        return CouponListFragmentVModel.class;
    }

    @Override
    public void __before(Bundle bundle) {
        super.__before(bundle);
        // This is null when there are no arguments, and the value is stored as the view model's
        // keyword rather than as a status.
        getVm().setKeyword(getArguments() == null ? null : getArguments().getString("status"));
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        getVm().setContainer(getBinding().container);
    }

    @Override
    protected CouponListBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return CouponListBinding.inflate(getLayoutInflater());
    }

    @Override
    public CouponListFragmentAdapter initAdapter() {
        // The adapter gets the same view model, so the rows and the list state share one source.
        return new CouponListFragmentAdapter(getVm());
    }

    @Override
    public String title() {
        return null;
    }
}
