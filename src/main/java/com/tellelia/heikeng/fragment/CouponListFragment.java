/*
 * Shows a refreshable coupon list filtered by a status string from the fragment arguments, with
 * the view model, adapter and binding handed to the list base class. The view model holds the list
 * state and reports single removed rows through a position LiveData, which this fragment applies
 * to the adapter. A REFRESH_COUPON bus event reloads the whole list.
 */
package com.tellelia.heikeng.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.heikeng.adapter.SendCouponFragmentAdapter;
import com.tellelia.heikeng.base.BaseListBindingFragment;
import com.tellelia.heikeng.binding.CouponSendBinding;
import com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel;

public final class CouponListFragment extends BaseListBindingFragment<SendCouponFragmentVModel, SendCouponFragmentAdapter, CouponSendBinding> {

    @Override
    protected Class<SendCouponFragmentVModel> vmClass() {
        return SendCouponFragmentVModel.class;
    }

    @Override
    public void __before(Bundle savedInstanceState) {
        super.__before(savedInstanceState);
        // The status comes from the "status" argument and is null when the fragment was created
        // without arguments.
        getVm().setStatus(getArguments() == null ? null : getArguments().getString("status"));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().setContainer(getBinding().container);

        getVm().getPositionLive().observe(this,position -> {
            try{
                if(position != null){
                    // A null position is ignored. If removeAt throws, for example on an index
                    // outside the current items, the warning is logged and onRefresh reloads the
                    // list so the rows match the data again.
                    adapter().removeAt(position);
                }
            }catch (Exception e){
                Log.w("CouponListFragment", "removeAt failed for position " + position, e);
                onRefresh();
            }

        });
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return null;
    }

    @Subscribe(tags = {@Tag("REFRESH_COUPON")})
    public void setRefreshCoupon(String type){
        onRefresh();
    }

    @Override
    protected CouponSendBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return CouponSendBinding.inflate(getLayoutInflater());
    }

    @Override
    public SendCouponFragmentAdapter initAdapter() {
        return new SendCouponFragmentAdapter(getVm());
    }
}
