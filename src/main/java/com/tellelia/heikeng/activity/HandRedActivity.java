/*
 * Sets up a form screen. The view model receives an anchor layout, the "act_id" extra, a maximum
 * packet count taken from "seat_num", and the current user's money as the balance. The pay button
 * calls submit on the view model. Any return under request code 10087 calls loadUserInfo. isRxbus
 * returns true.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.HandRedBinding;
import com.tellelia.heikeng.viewmodel.HandRedVModel;
import com.tellelia.heikeng.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 发红包
 */
public final class HandRedActivity extends BaseActivity<HandRedVModel, HandRedBinding> {
    @Override
    public String title() {
        return "发红包";
    }

    @Override
    protected Class<HandRedVModel> vmClass() {
        return HandRedVModel.class;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().setAnchorLayout(getBinding().handRedLayout);
        // "act_id" goes to actId and "seat_num" is read the same way. Either is null when the
        // intent or extras are missing.
        getVm().setActId(getIntent()==null||getIntent().getExtras()==null?null:getIntent().getExtras().getString("act_id"));
        getVm().getMaxPacketCount().setValue(getIntent()==null||getIntent().getExtras()==null?null:getIntent().getExtras().getString("seat_num"));
        // User.get() is called twice, and the balance is set to null when it returns null.
        getVm().getBalance().setValue(User.get()==null?null:User.get().money);
    }


    @Override
    public void listeners() {
        super.listeners();
        ViewKtKt.onClick(getBinding().butPay, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                getVm().submit();
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here, unlike the other screens, so a cancelled return under
        // 10087 also calls loadUserInfo.
        if(requestCode==10087){
            getVm().loadUserInfo();
        }
    }

    @Override
    protected HandRedBinding binding() {
        return HandRedBinding.inflate(getLayoutInflater());
    }

}
