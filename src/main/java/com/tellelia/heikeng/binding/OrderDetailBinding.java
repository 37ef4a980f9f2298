/*
 * Holds six text views and an AccountBillViewModel, with setViewModel left to subclasses and
 * getViewModel reading the stored field. No inflate method is declared, so instances come only
 * from subclass constructors.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.viewmodel.AccountBillViewModel;

/**
 * Binding base for item_account_head.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    public final TextView tvOrderStatus;
    public final TextView allBalanceName;
    public final TextView tvOrderNo;
    public final TextView availableBalanceName;
    public final TextView tvOrderFee;
    public final TextView freezeBalanceName;
    /**
     * Read by getViewModel and assigned only by subclass code.
     */
    protected AccountBillViewModel viewModel;

    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvOrderStatus
        , TextView allBalanceName
        , TextView tvOrderNo
        , TextView availableBalanceName
        , TextView tvOrderFee
        , TextView freezeBalanceName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderStatus = tvOrderStatus;
        this.allBalanceName = allBalanceName;
        this.tvOrderNo = tvOrderNo;
        this.availableBalanceName = availableBalanceName;
        this.tvOrderFee = tvOrderFee;
        this.freezeBalanceName = freezeBalanceName;
    }

    /**
     * Subclasses implement this and decide whether a null view model clears the bound views.
     */
    public abstract void setViewModel(@Nullable AccountBillViewModel viewModel);

    @Nullable
    public AccountBillViewModel getViewModel() {
        // Returns the field as is, so it is null until a subclass stores a view model.
        return viewModel;
    }
}
