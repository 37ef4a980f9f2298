/*
 * Builds a list screen on BaseListActivity, pairing a WithdrawListViewModel with a
 * WithdListAdapter in a RefreshBaseBinding layout. In __before it copies the "order_id" intent
 * extra into the view model as its user token, and the adapter gets that same view model.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tellelia.heikeng.adapter.WithdListAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.RefreshBaseBinding;
import com.tellelia.heikeng.viewmodel.WithdrawListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WithdListActivity extends BaseListActivity<WithdrawListViewModel, WithdListAdapter, RefreshBaseBinding> {
    @Override
    public void __before() {
        super.__before();
        WithdrawListViewModel vm = getVm();
        Intent intent = getIntent();
        // The token stays null when the intent, its extras or the key is missing, and that null is
        // still passed to setUserToken.
        String userToken = null;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                userToken = extras.getString("order_id");
            }
        }
        vm.setUserToken(userToken);
    }

    @Override
    protected Class<WithdrawListViewModel> vmClass() {
        return WithdrawListViewModel.class;
    }

    @Override
    public String title() {
        return "提现明细";
    }

    @Override
    protected RefreshBaseBinding binding() {
        RefreshBaseBinding inflate = RefreshBaseBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public WithdListAdapter initAdapter() {
        return new WithdListAdapter(getVm());
    }
}
