/*
 * Screen for binding a new mobile number that supplies only a fixed title, ChangeMobileVModel as
 * its view-model class and the inflated layout binding. It adds no init or listener code of its
 * own, so any behaviour comes from the base class and the view model.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityChangeMobileBinding;
import com.tellelia.heikeng.viewmodel.ChangeMobileVModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeMobileActivity extends BaseActivity<ChangeMobileVModel, ActivityChangeMobileBinding> {


    @Override
    public String title() {
        return "绑定新手机号";
    }

    @Override
    protected Class<ChangeMobileVModel> vmClass() {
        return ChangeMobileVModel.class;
    }


    @Override
    protected ActivityChangeMobileBinding binding() {
        ActivityChangeMobileBinding inflate = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }


}
