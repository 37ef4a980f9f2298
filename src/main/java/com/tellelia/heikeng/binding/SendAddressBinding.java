/*
 * Declares two views and two variables, a send bean and a show flag, for a send-address layout,
 * and a subclass implements the two setters. setItem and setChecked forward to those setters, so
 * callers can use either pair of names.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.DataInfoBean;

/**
 * Binding base for —.
 */
public abstract class SendAddressBinding extends ViewDataBinding {

    public final ImageView ivRoute;
    public final TextView tvCall;
    public final ImageView avatarImage;
    public final TextView phoneText;
    protected DataInfoBean.OrderBean.SendBean mSendBean;
    protected Boolean mShowSend;

    protected SendAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRoute
        , TextView tvCall
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRoute = ivRoute;
        this.tvCall = tvCall;
        // avatarImage and phoneText are the same objects as ivRoute and tvCall, not separate
        // views.
        this.avatarImage = ivRoute;
        this.phoneText = tvCall;
    }

    public abstract void setSendBean(@Nullable DataInfoBean.OrderBean.SendBean sendBean);

    /**
     * A null Boolean is allowed; how it is treated depends on the subclass.
     */
    public abstract void setShowSend(@Nullable Boolean showSend);

    /** Same as setSendBean: the callers use this name. */
    public void setItem(@Nullable DataInfoBean.OrderBean.SendBean item) {
        setSendBean(item);
    }

    /** Same as setShowSend: the callers use this name. */
    public void setChecked(@Nullable Boolean checked) {
        setShowSend(checked);
    }
}
