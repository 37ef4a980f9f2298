/*
 * Screen titled "分享收款码" ("share payment code") whose work is done by ShareCodeViewModel. init
 * hands the inflated layout's container to the view model and then has it load the user info.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.OrderItemBindingBase;
import com.tellelia.heikeng.viewmodel.ShareCodeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShareCodeActivity extends BaseActivity<ShareCodeViewModel, OrderItemBindingBase> {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The container is set first, so it is already in place when loadUserInfo starts.
        getVm().setContainer(getBinding().container);
        getVm().loadUserInfo();
    }

    @Override
    public String title() {
        return "分享收款码";
    }

    @Override
    protected Class<ShareCodeViewModel> vmClass() {
        return ShareCodeViewModel.class;
    }

    @Override
    protected OrderItemBindingBase binding() {
        OrderItemBindingBase inflate = OrderItemBindingBase.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
