/*
 * Shows a refreshable order list filtered by a "state" argument, with a "k" value held as the view
 * model's user token. The list reloads on an ORDER_REFRESH bus event and on an ORDER_SEARCH event
 * that first swaps in a new token. It also reloads when a started activity returns RESULT_OK for
 * request code 10086.
 */
package com.tellelia.heikeng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.heikeng.adapter.OrderListFragmentAdapter;
import com.tellelia.heikeng.base.BaseListBindingFragment;
import com.tellelia.heikeng.binding.OrderListBinding;
import com.tellelia.heikeng.viewmodel.OrderListViewModel;

public final class HostContext extends BaseListBindingFragment<OrderListViewModel, OrderListFragmentAdapter, OrderListBinding> {

    @Override
    protected Class<OrderListViewModel> vmClass() {
        return OrderListViewModel.class;
    }

    /**
     * 初始化数据
     */
    @Override
    public void __before(Bundle savedInstanceState) {
        super.__before(savedInstanceState);
        getVm().setKeyword(getArguments() == null ? null : getArguments().getString("state"));
        // Both values are null when the fragment has no arguments.
        getVm().setUserToken(getArguments() == null ? null : getArguments().getString("k"));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The view model keeps a reference to this fragment, set after the base init has run.
        getVm().setHost(this);
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    protected OrderListBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return OrderListBinding.inflate(getLayoutInflater());
    }

    @Subscribe(tags = {@Tag("ORDER_REFRESH")})
    public void setOrderRefresh(String type){
        onRefresh();
    }

    @Subscribe(tags = {@Tag("ORDER_SEARCH")})
    public void setOrderSearch(String k){
        // The event payload replaces the token before the refresh, so the reload uses the new
        // value. A null payload sets the token to null.
        getVm().setUserToken(k);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK together with request code 10086 triggers a refresh. Other request codes
        // and non-OK results are ignored.
        switch (resultCode){
            case Activity.RESULT_OK:

                switch (requestCode){
                    case 10086:
                        onRefresh();
                        break;
                }

                break;
            default:break;
        }
    }

    @Override
    public OrderListFragmentAdapter initAdapter() {
        return new OrderListFragmentAdapter(getVm());
    }
}
