/*
 * Binds ForgetPasswordViewModel to the ForgetPasswordBinding layout through BaseActivity, with no
 * listeners or setup of its own. Its title is an empty string, not null as in LoginActivity.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ForgetPasswordBinding;
import com.tellelia.heikeng.viewmodel.ForgetPasswordViewModel;

/*忘记密码*/
public final class ForgetPasswordActivity extends BaseActivity<ForgetPasswordViewModel, ForgetPasswordBinding> {
    @Override
    public String title() {
        return "";
    }

    @Override
    protected Class<ForgetPasswordViewModel> vmClass() {
        return ForgetPasswordViewModel.class;
    }

    @Override
    protected ForgetPasswordBinding binding() {
        return ForgetPasswordBinding.inflate(getLayoutInflater());
    }
}
