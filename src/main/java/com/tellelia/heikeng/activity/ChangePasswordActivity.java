/*
 * Password change screen that gives only ChangePasswordVModel and the inflated binding; unlike its
 * siblings it does not override title, so the title is whatever the base activity returns.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityChangePasswordBinding;
import com.tellelia.heikeng.viewmodel.ChangePasswordVModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordActivity extends BaseActivity<ChangePasswordVModel, ActivityChangePasswordBinding> {

    @Override
    protected Class<ChangePasswordVModel> vmClass() {
        return ChangePasswordVModel.class;
    }

    @Override
    protected ActivityChangePasswordBinding binding() {
        ActivityChangePasswordBinding inflate = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
