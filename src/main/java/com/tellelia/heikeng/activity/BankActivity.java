/*
 * Screen for the user's bank card: after the base init runs, it asks BankViewModel to loadInfo.
 * Apart from a fixed title, everything else is declared through vmClass and the inflated binding;
 * loading starts again on every init call.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityBankBinding;
import com.tellelia.heikeng.viewmodel.BankViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BankActivity extends BaseActivity<BankViewModel, ActivityBankBinding> {
    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        getVm().loadInfo();
    }

    @Override
    public String title() {
        return "我的银行卡";
    }

    @Override
    protected Class<BankViewModel> vmClass() {
        return BankViewModel.class;
    }

    @Override
    protected ActivityBankBinding binding() {
        ActivityBankBinding binding = ActivityBankBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
