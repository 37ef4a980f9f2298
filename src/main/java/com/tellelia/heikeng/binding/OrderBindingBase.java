/*
 * Holds the contact text view of an item row and declares setters for a ReceiveBean and an
 * Integer, which subclasses implement. tvCall and mobileText are one TextView, and the two
 * convenience setters only forward to the abstract ones.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.DataInfoBean;

/**
 * Binding base for item_enterinfo.
 */
public abstract class OrderBindingBase extends ViewDataBinding {

    public final TextView mobileText;
    public final TextView tvCall;
    protected DataInfoBean.OrderBean.ReceiveBean receive;
    /**
     * Boxed so that null can be passed through setNum.
     */
    protected Integer num;

    protected OrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mobileText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileText = mobileText;
        // An alias only, so text set through tvCall shows in mobileText.
        this.tvCall = mobileText;
    }

    public abstract void setReceive(@Nullable DataInfoBean.OrderBean.ReceiveBean receive);

    public abstract void setNum(@Nullable Integer num);

    /** Same as setReceive: the callers use this name. */
    public void setItem(@Nullable DataInfoBean.OrderBean.ReceiveBean item) {
        setReceive(item);
    }

    /** Same as setNum: the callers use this name. */
    public void setPosition(@Nullable Integer position) {
        setNum(position);
    }
}
