/*
 * Binds each ApplyUser row of item_apply_move to its data and to one shared ApplyMoveViewModel,
 * and forwards taps to that view model. The row body and its action button report the same thing
 * through setShowData: the tapped user plus its current adapter position. What a tap then shows is
 * left to the view model.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ApplyUserItemBinding;
import com.tellelia.heikeng.viewmodel.ApplyMoveViewModel;
import com.tellelia.heikeng.model.ApplyUser;
import com.torverio.base.base.BAdapter;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyMoveAdapter extends BAdapter<ApplyUser, BaseDataBindingHolder<ApplyUserItemBinding>> {

    /**
     * The same instance is handed to every row's binding and is also returned by getViewModel.
     */
    private ApplyMoveViewModel viewModel;

    public ApplyMoveAdapter(ApplyMoveViewModel viewModel) {
        super(R.layout.item_apply_move);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ApplyUserItemBinding> baseDataBindingHolder, ApplyUser applyUser) {
        ApplyUserItemBinding binding = baseDataBindingHolder.getDataBinding();
        if (null != binding) {
            binding.setViewModel(viewModel);
        }
        if (null != binding) {
            binding.setApplyUser(applyUser);
        }

        // The listener is re-set on every bind. A recycled holder therefore reports the user it
        // now shows, not one from an earlier bind.
        if (null != binding && null != binding.contentLayout) {
            ViewKtKt.onClick(binding.contentLayout, 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // later inserts or removals. RecyclerView returns -1 if the row has already
                    // gone.
                    viewModel.setShowData(applyUser,baseDataBindingHolder.getAdapterPosition());
                    return Unit.INSTANCE;
                }
            });
        }

        // This does the same as the body tap, so either target gives identical results.
        if (null != binding && null != binding.actionButton) {
            ViewKtKt.onClick(binding.actionButton, 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    viewModel.setShowData(applyUser,baseDataBindingHolder.getAdapterPosition());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final ApplyMoveViewModel getViewModel(){
        return viewModel;
    }

}
