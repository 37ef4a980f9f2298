/*
 * Abstract data-binding base for the activity_share_code layout, holding its container view and a
 * ShareCodeViewModel that a subclass binds through setViewModel. The static inflate methods build
 * it from that layout.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ShareCodeViewModel;

/**
 * Binding base for activity_share_code.
 */
public abstract class OrderItemBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    protected ShareCodeViewModel ViewModel;

    protected OrderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ShareCodeViewModel viewModel);

    /**
     * Uses the default binding component. Nothing is attached to a parent, so the caller must add
     * getRoot() to a view hierarchy itself.
     */
    public static OrderItemBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBindingBase inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if this layout's binding does not extend this type.
        return (OrderItemBindingBase) inflateInternal(inflater, R.layout.activity_share_code, null, false, bindingComponent);
    }
}
