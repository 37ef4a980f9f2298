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

    public final LinearLayout nameText;
    public final TextView rootLayout;
    protected RefundBean refund;

    protected RefundBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout nameText
        , TextView rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    public abstract void setRefund(@Nullable RefundBean refund);
}
