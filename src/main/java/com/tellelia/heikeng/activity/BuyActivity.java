/*
 * Purchase screen backed by UserInfoViewModel: init runs the base setup and then calls loadMobile,
 * so the view model is asked for the mobile number on each creation. The title, the view-model
 * class and the binding are the only other pieces.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityBuyBinding;
import com.tellelia.heikeng.viewmodel.UserInfoViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BuyActivity extends BaseActivity<UserInfoViewModel, ActivityBuyBinding> {
    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        getVm().loadMobile();
    }

    @Override
    public String title() {
        return "购买";
    }

    @Override
    protected Class<UserInfoViewModel> vmClass() {
        return UserInfoViewModel.class;
    }

    @Override
    protected ActivityBuyBinding binding() {
        ActivityBuyBinding binding = ActivityBuyBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
