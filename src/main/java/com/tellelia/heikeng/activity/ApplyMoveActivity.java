/*
 * Lists applications with ApplyMoveAdapter and reacts to the view model's indexData, which carries
 * an adapter position; the adapter is built with the same view model.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.adapter.ApplyMoveAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ApplyMoveBinding;
import com.tellelia.heikeng.model.ApplyUser;
import com.tellelia.heikeng.viewmodel.ApplyMoveViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyMoveActivity extends BaseListActivity<ApplyMoveViewModel, ApplyMoveAdapter, ApplyMoveBinding> {
    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Each emitted position marks that row's ApplyUser with state 1 and redraws only that row;
        // for example, 3 updates the fourth item. The observer is tied to this activity's
        // lifecycle, and the position is not range-checked here.
        getVm().getIndexData().observe(this, integer -> {
            ((ApplyUser) adapter().getItem(integer)).setState(1);
            adapter().notifyItemChanged(integer);
        });
    }

    @Override
    public ApplyMoveAdapter initAdapter() {
        return new ApplyMoveAdapter(getVm());
    }

    @Override
    public String title() {
        return "申请列表";
    }

    @Override
    protected ApplyMoveBinding binding() {
        ApplyMoveBinding inflate = ApplyMoveBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected Class<ApplyMoveViewModel> vmClass() {
        return ApplyMoveViewModel.class;
    }
}
