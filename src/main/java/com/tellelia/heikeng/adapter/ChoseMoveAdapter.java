/*
 * Lists ActiveList entries in item_chose_move rows, binding each to a shared ChoseMoveViewModel
 * and passing the tapped entry to its onSelect. A mode string fixed at construction decides
 * whether each row's action button is shown. Tapping the button or the row body has the same
 * effect, and both listeners are re-attached on every bind.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ActiveItemBinding;
import com.tellelia.heikeng.viewmodel.ChoseMoveViewModel;
import com.tellelia.heikeng.model.ActiveList;
import com.torverio.base.base.BAdapter;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChoseMoveAdapter extends BAdapter<ActiveList, BaseDataBindingHolder<ActiveItemBinding>> {

    private ChoseMoveViewModel viewModel;
    /**
     * Only the exact value "0" shows the action button; null or any other value hides it.
     */
    private String buttonMode;

    public ChoseMoveAdapter(ChoseMoveViewModel viewModel, String buttonMode) {
        super(R.layout.item_chose_move);
        this.viewModel = viewModel;
        this.buttonMode = buttonMode;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ActiveItemBinding> baseDataBindingHolder, ActiveList activeList) {
        ActiveItemBinding binding = baseDataBindingHolder.getDataBinding();
        if (null != binding) {
            binding.setViewModel(viewModel);
        }

        if (null != binding) {
            binding.setActiveList(activeList);
        }

        // "0".equals treats a null mode as hidden instead of throwing. Visibility is set in both
        // branches on every bind, because a recycled holder keeps whatever visibility it had
        // before.
        if ("0".equals(buttonMode)) {
            if (null != binding && null != binding.actionButton) {
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != binding && null != binding.actionButton) {
                binding.actionButton.setVisibility(View.GONE);
            }
        }

        // The listener captures this bind's entry. The 200 ms value passed to QMUI's onClick
        // throttles rapid repeated taps.
        if (null != binding && null != binding.contentLayout) {
            ViewKtKt.onClick(binding.contentLayout, 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    viewModel.onSelect(activeList);
                    return Unit.INSTANCE;
                }
            });
        }

        if (null != binding && null != binding.actionButton) {
            // This listener is attached even when the button is GONE, so it only matters in mode
            // "0".
            ViewKtKt.onClick(binding.actionButton, 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    viewModel.onSelect(activeList);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final ChoseMoveViewModel getViewModel() {
        return viewModel;
    }
}
