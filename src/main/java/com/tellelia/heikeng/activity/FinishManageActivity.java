/*
 * Runs a list screen whose view model is told, through the "type" extra, which source opened it.
 * The title-bar right text opens PondOwnerActivity for a result. The adapter shares the view
 * model. A RESULT_OK return under request code 10086 calls onRefresh, and every other result is
 * ignored.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tellelia.heikeng.adapter.FinishManageAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityFinishManageBinding;
import com.tellelia.heikeng.viewmodel.FinishManageVModel;
import com.torverio.base.util.ActivityJumper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class FinishManageActivity extends BaseListActivity<FinishManageVModel, FinishManageAdapter, ActivityFinishManageBinding> {
    @Override
    public String title() {
        return "鱼塘管理";
    }

    @Override
    protected Class<FinishManageVModel> vmClass() {
        return FinishManageVModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Null is passed when there is no intent or no extras, so setFromSource can receive null.
        getVm().setFromSource(getIntent()==null||getIntent().getExtras()==null?null:getIntent().getExtras().getString("type"));
    }

    @Override
    public FinishManageAdapter initAdapter() {
        return new FinishManageAdapter(getVm());
    }

    @Override
    public void listeners() {
        super.listeners();
        // The handler is attached only if the title bar and its right TextView both exist;
        // otherwise nothing on this screen opens PondOwnerActivity.
        if(titleBar()!=null&&titleBar().getTvRight()!=null){
            ViewKtKt.onClick(titleBar().getTvRight(), 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    ActivityJumper.instance.startActivityForResultSimple(FinishManageActivity.this,PondOwnerActivity.class,10086);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results return before the request code is read. For example, a cancelled return
        // under 10086 leaves the list untouched.
        if(RESULT_OK!=resultCode){
            return;
        }
        if(10086==requestCode){
            onRefresh();
            return;
        }
    }

    @Override
    protected ActivityFinishManageBinding binding() {
        return ActivityFinishManageBinding.inflate(getLayoutInflater());
    }
}
