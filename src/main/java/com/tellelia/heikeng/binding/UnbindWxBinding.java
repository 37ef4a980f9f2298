/*
 * Abstract binding base for activity_unbind_wx that holds an UnbindWxViewModel, set through an
 * abstract setter that a subclass implements. Both static inflate methods inflate that layout
 * without a parent and cast the result to this type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.UnbindWxViewModel;

/**
 * Binding base for activity_unbind_wx.
 */
public abstract class UnbindWxBinding extends ViewDataBinding {

    protected UnbindWxViewModel viewModel;

    protected UnbindWxBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable UnbindWxViewModel viewModel);

    public static UnbindWxBinding inflate(LayoutInflater inflater) {
        // Passes the default component registered with DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnbindWxBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent and false means the root is not attached, so the caller must add
        // getRoot() to a window or container itself.
        return (UnbindWxBinding) inflateInternal(inflater, R.layout.activity_unbind_wx, null, false, bindingComponent);
    }
}
