/*
 * Shows a registration screen that moves four string extras from the launch intent into the view
 * model and starts registration when the button is pressed. The button view itself is passed to
 * register. The screen is translucent, isRxbus returns true, and title returns null.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.RegisterBinding;
import com.tellelia.heikeng.viewmodel.RegisterViewModel;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterActivity extends BaseActivity<RegisterViewModel, RegisterBinding> {
    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        RegisterViewModel vm = getVm();
        Intent intent = getIntent();
        String str = null;
        Bundle extras = intent == null ? null : intent.getExtras();
        // Each extra is read with "" as its default, so a missing key gives an empty string, while
        // a missing intent or extras bundle gives null. The keys map to the setters as written:
        // openid to setSchoolId, unionid to setDepartmentId, nickname to setGradeId and headimgurl
        // to setClassId.
        vm.setSchoolId(extras == null ? null : extras.getString("openid", ""));
        RegisterViewModel vm2 = getVm();
        Intent intent2 = getIntent();
        Bundle extras2 = intent2 == null ? null : intent2.getExtras();
        vm2.setDepartmentId(extras2 == null ? null : extras2.getString("unionid", ""));
        RegisterViewModel vm3 = getVm();
        Intent intent3 = getIntent();
        Bundle extras3 = intent3 == null ? null : intent3.getExtras();
        vm3.setGradeId(extras3 == null ? null : extras3.getString("nickname", ""));
        RegisterViewModel vm4 = getVm();
        Intent intent4 = getIntent();
        Bundle extras4 = intent4 == null ? null : intent4.getExtras();
        if (extras4 != null) {
            str = extras4.getString("headimgurl", "");
        }
        // str is still null here when there were no extras, so setClassId then receives null.
        vm4.setClassId(str);
    }

    @Override
    public void listeners() {
        super.listeners();
        QMUIRoundButton qMUIRoundButton = getBinding().butRegister;
        Intrinsics.checkNotNullExpressionValue(qMUIRoundButton, "binding.butRegister");
        final class RegisterClick extends Lambda<Unit> implements Function1<View, Unit> {
            RegisterClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                RegisterViewModel vm = getVm();
                QMUIRoundButton button = getBinding().butRegister;
                Intrinsics.checkNotNullExpressionValue(button, "binding.butRegister");
                // A click passes the register button view itself, not its text, to the view
                // model's register.
                vm.register(button);
                return Unit.INSTANCE;
            }
        }
        ViewKtKt.onClick(qMUIRoundButton, 200L, new RegisterClick());
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected RegisterBinding binding() {
        RegisterBinding inflate = RegisterBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public boolean translucent() {
        return true;
    }

    @Override
    protected Class<RegisterViewModel> vmClass() {
        return RegisterViewModel.class;
    }
}
