/*
 * Base binding for an order card: it takes no views, stores an Actorderfol and an
 * OrderListViewModel for subclasses, and lets setItem forward to setOrder.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Actorderfol;
import com.tellelia.heikeng.viewmodel.OrderListViewModel;

/**
 * Binding base for item_order_list.
 */
public abstract class OrderCardBindingBase extends ViewDataBinding {

    /**
     * Written only by subclass code; nothing in this class assigns it.
     */
    protected Actorderfol order;
    protected OrderListViewModel viewModel;

    protected OrderCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOrder(@Nullable Actorderfol order);

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

    /** Same as setOrder: the callers use this name. */
    public void setItem(@Nullable Actorderfol item) {
        setOrder(item);
    }
}
