/*
 * Holds the llSend layout of item_contents and a SendBean slot; the subclass implements setBean
 * and the binding.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.SendBean;

/**
 * Binding base for item_contents.
 */
public abstract class SendBinding extends ViewDataBinding {

    public final LinearLayout llSend;
    protected SendBean bean;

    protected SendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSend = llSend;
    }

    /**
     * Accepts null per the annotation; storing and binding the bean is left to the subclass.
     */
    public abstract void setBean(@Nullable SendBean bean);
}
