/*
 * Declares the login screen as a BaseActivity over ActivityLoginBinding, with no listeners or
 * setup of its own.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityLoginBinding;
import com.tellelia.heikeng.viewmodel.ForgetPasswordVModel;

/**
 * Login uses ForgetPasswordVModel as its view model. Its title is null, and both translucent() and
 * isRxbus() return true.
 */
public final class LoginActivity extends BaseActivity<ForgetPasswordVModel, ActivityLoginBinding> {
    @Override
    public String title() {
        // The title is null here, while ForgetPasswordActivity returns an empty string.
        return null;
    }

    @Override
    public boolean translucent() {
        return true;
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected Class<ForgetPasswordVModel> vmClass() {
        return ForgetPasswordVModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Overrides init only to delegate to super; no view model or view state is set here.
        super.init(savedInstanceState);
    }

    @Override
    protected ActivityLoginBinding binding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }
}
