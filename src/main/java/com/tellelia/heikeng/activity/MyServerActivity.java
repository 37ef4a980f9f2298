/*
 * Shows a list screen backed by WxMsgVModel, with an adapter built around that same view model.
 * The add button opens AddMyServerActivity for a result under request code 10086. onActivityResult
 * calls onRefresh only when that code returns RESULT_OK. The title is a fixed string, and all
 * other list behaviour comes from BaseListActivity.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.view.View;

import com.tellelia.heikeng.adapter.MyServerAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityMyServerBinding;
import com.tellelia.heikeng.viewmodel.WxMsgVModel;
import com.torverio.base.util.ActivityJumper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 我的客服列表
 */
public final class MyServerActivity extends BaseListActivity<WxMsgVModel, MyServerAdapter, ActivityMyServerBinding> {

    @Override
    protected Class<WxMsgVModel> vmClass() {
        return WxMsgVModel.class;
    }

    @Override
    public String title() {
        return "群列表";
    }

    @Override
    protected ActivityMyServerBinding binding() {
        return ActivityMyServerBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyServerAdapter initAdapter() {
        return new MyServerAdapter(getVm());
    }

    @Override
    public void listeners() {
        super.listeners();
        // Uses the same 200L argument as every other click handler here. The activity is
        // referenced as MyServerActivity.this because the code runs inside an anonymous Function1.
        ViewKtKt.onClick(getBinding().butAdd, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // 10086 must match the request code tested in onActivityResult.
                ActivityJumper.instance.startActivityForResultSimple(MyServerActivity.this,AddMyServerActivity.class,10086);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the add screen leaves the list as it is.
        if(10086==requestCode&&resultCode==RESULT_OK){
            onRefresh();
        }
    }
}
