/*
 * Exposes the root layout and a name text view of popu_refund and a RefundBean slot, leaving
 * setRefund and the binding logic to a subclass.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.RefundBean;

/**
 * Binding base for popu_refund.
 */
public abstract class RefundBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView nameText;
    protected RefundBean refund;

    protected RefundBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    /**
     * Null is allowed by the annotation; what happens with the bean is up to the subclass.
     */
    public abstract void setRefund(@Nullable RefundBean refund);
}
