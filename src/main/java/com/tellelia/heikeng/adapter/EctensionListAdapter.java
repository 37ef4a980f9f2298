/*
 * Binds each ActList row of item_extension_list to ExtensionListViewModel as its presenter and
 * wires the row's confirm button to cancel that entry. The cancel call carries both the entry's
 * k_id and its adapter position, so the view model gets the record and its matching list row.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ActListItemBinding;
import com.tellelia.heikeng.model.ActList;
import com.tellelia.heikeng.viewmodel.ExtensionListViewModel;
import com.torverio.base.base.BAdapter;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;

public final class EctensionListAdapter extends BAdapter<ActList, BaseDataBindingHolder<ActListItemBinding>> {
    /**
     * Set once from the constructor and read through getViewModel in the click handler.
     */
    private ExtensionListViewModel viewModel;

    public EctensionListAdapter(ExtensionListViewModel vm) {
        super(R.layout.item_extension_list);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ActListItemBinding> actListItemBindingBaseDataBindingHolder, ActList actList) {
        ActListItemBinding dataBinding = actListItemBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setPresenter(viewModel);
        }
        ActListItemBinding dataBinding1 = actListItemBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setActList(actList);
        }
        ActListItemBinding dataBinding2 = actListItemBindingBaseDataBindingHolder.getDataBinding();
        if (dataBinding2 != null) {
            QMUIRoundButton button = dataBinding2.confirmButton;
            if (button != null) {
                // 200 ms is the default click interval
                ViewKtKt.onClick(button, 200L, it -> {
                    // The position is taken when the button is tapped, not when the row was bound,
                    // so it follows later inserts or removals; RecyclerView reports -1 if the
                    // holder is no longer bound.
                    getViewModel().cancelExtension(actList.getK_id(),actListItemBindingBaseDataBindingHolder.getAdapterPosition());
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public final ExtensionListViewModel getViewModel() {
        return viewModel;
    }
}
