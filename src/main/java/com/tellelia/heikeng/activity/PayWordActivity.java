/*
 * Mirrors a password input into the view model: each change and the completed entry pass the
 * current string to setNewPayPassword, and a clear event is ignored. The view model therefore
 * holds the latest typed value, whether or not the entry is complete.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.PayWordBinding;
import com.tellelia.heikeng.view.PasswordView;
import com.tellelia.heikeng.viewmodel.PayWordVModel;

import kotlin.jvm.internal.Intrinsics;

public final class PayWordActivity extends BaseActivity<PayWordVModel, PayWordBinding> {
    @Override
    public void listeners() {
        super.listeners();
        getBinding().passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onPasswordChanged(String str, boolean z) {
                // A null string from the widget throws here instead of reaching the view model.
                Intrinsics.checkNotNull(str);
                PayWordActivity.this.getVm().setNewPayPassword(str);
            }

            @Override
            public void onPasswordCleared(String str) {
            }

            @Override
            public void onPasswordComplete(String str) {
                Intrinsics.checkNotNull(str);
                PayWordActivity.this.getVm().setNewPayPassword(str);
            }
        });
    }

    @Override
    public String title() {
        // The title reads "payment password".
        return "支付密码";
    }

    @Override
    protected PayWordBinding binding() {
        PayWordBinding inflate = PayWordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected Class<PayWordVModel> vmClass() {
        return PayWordVModel.class;
    }
}
