/*
 * Activity picker list whose mode comes from the "type" extra: the mode decides the title and is
 * also handed to ChoseMoveAdapter. AddCouponActivity opens it with type "2" for a result, and the
 * view model also receives the screen's container view.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tellelia.heikeng.adapter.ChoseMoveAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityChoseMoveBinding;
import com.tellelia.heikeng.viewmodel.ChoseMoveViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChoseMoveActivity extends BaseListActivity<ChoseMoveViewModel, ChoseMoveAdapter, ActivityChoseMoveBinding> {
    @Override
    public void __before() {
        super.__before();
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // initAdapter and title both read the mode, so it must be stored before they run; a
        // missing extra leaves it null.
        getVm().setMode(extras != null ? extras.getString("type") : null);
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        getVm().setParentLayout(getBinding().container);

    }

    @Override
    public ChoseMoveAdapter initAdapter() {
        return new ChoseMoveAdapter(getVm(), getVm().getMode());
    }

    @Override
    public String title() {
        // Only mode "0" shows the add title; "2", null or any other value shows the pick title.
        return StringsKt.equals(getVm().getMode(), "0", false) ? "添加活动" : "选择活动";
    }

    @Override
    protected Class<ChoseMoveViewModel> vmClass() {
        return ChoseMoveViewModel.class;
    }

    @Override
    protected ActivityChoseMoveBinding binding() {
        ActivityChoseMoveBinding inflate = ActivityChoseMoveBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
