/*
 * Comment list for one item whose id comes from the "k_id" extra. Two text tabs act as a toggle:
 * tapping one colours it blue with the on background, greys the other with the off background and
 * reloads the list through onRefresh. Neither handler passes the choice to the view model; both
 * only restyle and refresh.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.adapter.EvaluateAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityEvaluateBinding;
import com.tellelia.heikeng.viewmodel.EvaluateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class EvaluateActivity extends BaseListActivity<EvaluateViewModel, EvaluateAdapter, ActivityEvaluateBinding> {
    @Override
    public void __before() {
        super.__before();
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A null Intent, missing extras or no "k_id" leave the fid null.
        getVm().setFid(extras != null ? extras.getString("k_id") : null);
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

    }

    @Override
    public void listeners() {
        super.listeners();
        Intrinsics.checkNotNullExpressionValue(getBinding().tvOne, "binding.tvOne");
        // checkNotNullExpressionValue throws if the layout lacks either tab; both tabs use the
        // same 200L argument, each with its own handler.
        ViewKtKt.onClick(getBinding().tvOne, 200L, new SelectTvOneClick());
        Intrinsics.checkNotNullExpressionValue(getBinding().tvTwo, "binding.tvTwo");
        ViewKtKt.onClick(getBinding().tvTwo, 200L, new SelectTvTwoClick());
    }

    final class SelectTvOneClick extends Lambda implements Function1 {

        SelectTvOneClick() {
            // super(1) gives the lambda an arity of one, matching Function1's single View
            // argument.
            super(1);
        }

        @Override
        public Object invoke(Object v) {
            invoke((View) v);
            return Unit.INSTANCE;
        }


        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Colours and backgrounds are set for both tabs on every tap, so tapping the tab
            // already chosen keeps the same look and still refreshes.
            getBinding().tvOne.setTextColor(Color.parseColor("#0CA2FA"));
            getBinding().tvOne.setBackgroundResource(R.drawable.bg_impress_on);
            getBinding().tvTwo.setTextColor(Color.parseColor("#666666"));
            getBinding().tvTwo.setBackgroundResource(R.drawable.bg_impress_off);
            onRefresh();
        }
    }

    final class SelectTvTwoClick extends Lambda implements Function1 {

        SelectTvTwoClick() {
            super(1);
        }

        @Override
        public Object invoke(Object v) {
            invoke((View) v);
            return Unit.INSTANCE;
        }


        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Mirror of the first handler with the roles of the two tabs swapped.
            getBinding().tvTwo.setTextColor(Color.parseColor("#0CA2FA"));
            getBinding().tvTwo.setBackgroundResource(R.drawable.bg_impress_on);
            getBinding().tvOne.setTextColor(Color.parseColor("#666666"));
            getBinding().tvOne.setBackgroundResource(R.drawable.bg_impress_off);
            onRefresh();
        }

    }

    @Override
    public EvaluateAdapter initAdapter() {
        return new EvaluateAdapter(getVm());
    }

    @Override
    public String title() {
        return "全部评论";
    }

    @Override
    protected Class<EvaluateViewModel> vmClass() {
        return EvaluateViewModel.class;
    }

    @Override
    protected ActivityEvaluateBinding binding() {
        ActivityEvaluateBinding inflate = ActivityEvaluateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
