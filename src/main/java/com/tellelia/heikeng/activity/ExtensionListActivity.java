/*
 * Shows a list screen on BaseListActivity whose title-bar right text and two bound buttons open
 * other screens. init gives the view model the empty-layout container and observes its index,
 * removing each emitted position from the adapter. The adapter is built around the same view
 * model, so the adapter and the activity share one instance. The add button opens
 * ChoseMoveActivity with type "0" under request code 10086, and onActivityResult calls onRefresh
 * only when that code comes back with RESULT_OK.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tellelia.heikeng.adapter.EctensionListAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ExtensionListBinding;
import com.tellelia.heikeng.viewmodel.ExtensionListViewModel;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 推广列表
 *
 */
public final class ExtensionListActivity extends BaseListActivity<ExtensionListViewModel, EctensionListAdapter, ExtensionListBinding> {
    @Override
    public String title() {
        return "推广管理";
    }

    @Override
    protected Class<ExtensionListViewModel> vmClass() {
        return ExtensionListViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().setContainer(getBinding().layoutEmpty);
        // titleBar() and its right TextView can each be null, so both are checked before the label
        // is set. The same guard is repeated for the colour and again in listeners.
        TextView tvRight = titleBar()==null?null:titleBar().getTvRight();
        if(tvRight!=null){
            tvRight.setText("申请列表");
        }
        if(titleBar()!=null&&titleBar().getTvRight()!=null) {
            titleBar().getTvRight().setTextColor(Color.parseColor("#0CA2FA"));
        }
        // The observer uses the activity as its lifecycle owner. Each emitted Integer goes
        // straight to adapter().removeAt, so it must be a valid position in the adapter's current
        // data.
        getVm().getIndex().observe(this, integer -> removeItemAt(this, integer));
    }

    /**
     * Static helper that takes the activity explicitly and forwards the emitted position to its
     * adapter.
     */
    private static void removeItemAt(ExtensionListActivity activity, Integer integer) {
        activity.adapter().removeAt(integer);
    }

    @Override
    public EctensionListAdapter initAdapter() {
        // Passing getVm() lets the adapter and this activity share the view model whose index init
        // observes.
        return new EctensionListAdapter(getVm());
    }

    @Override
    public void listeners() {
        super.listeners();
        TextView tvRight = titleBar()==null?null:titleBar().getTvRight();
        if(tvRight!=null){
            // Every click handler here uses ViewKtKt.onClick with 200L. The body returns
            // Unit.INSTANCE because it implements Kotlin's Function1 from Java.
            ViewKtKt.onClick(tvRight, 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    ActivityJumper.instance.startActivity(ExtensionListActivity.this,ApplyMoveActivity.class);
                    return Unit.INSTANCE;
                }
            });
        }
        ViewKtKt.onClick(getBinding().butAdd, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Request code 10086 must match the check in onActivityResult. The bundle passes
                // type "0" to ChoseMoveActivity.
                ActivityJumper.instance.startActivityForResult(ExtensionListActivity.this,ChoseMoveActivity.class,
                        new BundleBuilder().putString("type","0").getBundle(),10086);
                return Unit.INSTANCE;
            }
        });
        ViewKtKt.onClick(getBinding().butRecord, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // RecordActivity is opened without a request code, so coming back from it never
                // reaches the onRefresh branch.
                ActivityJumper.instance.startActivity(ExtensionListActivity.this,RecordActivity.class);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not reload the list.
        if(10086==requestCode&&resultCode==RESULT_OK){
            onRefresh();
        }
    }

    @Override
    protected ExtensionListBinding binding() {
        return ExtensionListBinding.inflate(getLayoutInflater());
    }


}
