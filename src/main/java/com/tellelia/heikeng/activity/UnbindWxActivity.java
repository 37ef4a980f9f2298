/*
 * Screen with no init or listeners of its own. It supplies UnbindWxViewModel as its view model and
 * the inflated UnbindWxBinding as its layout. It also returns an empty title and true from
 * isRxbus.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.UnbindWxBinding;
import com.tellelia.heikeng.viewmodel.UnbindWxViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UnbindWxActivity extends BaseActivity<UnbindWxViewModel, UnbindWxBinding> {

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return "";
    }

    @Override
    protected Class<UnbindWxViewModel> vmClass() {
        return UnbindWxViewModel.class;
    }

    @Override
    protected UnbindWxBinding binding() {
        UnbindWxBinding inflate = UnbindWxBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
