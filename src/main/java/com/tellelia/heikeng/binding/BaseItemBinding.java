/*
 * Holds the item_withd_list root layout, a Withdrawlist item and a WithdrawListViewModel. Both
 * setters are abstract, and setWithdrawlist forwards to setItem.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Withdrawlist;
import com.tellelia.heikeng.viewmodel.WithdrawListViewModel;

/**
 * Binding base for item_withd_list.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    public final LinearLayout itemLayout;
    protected Withdrawlist item;
    protected WithdrawListViewModel viewModel;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setItem(@Nullable Withdrawlist item);

    public abstract void setViewModel(@Nullable WithdrawListViewModel viewModel);

    /** Same as setItem: the callers use this name. */
    public void setWithdrawlist(@Nullable Withdrawlist withdrawlist) {
        // Because this only delegates, any dirty flag or rebind request comes from the subclass's
        // setItem, and a null withdrawlist passes through unchanged.
        setItem(withdrawlist);
    }
}
