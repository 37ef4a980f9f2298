/*
 * Binds the activity_change_password layout, which exposes no view fields, only a protected
 * ChangePasswordVModel. The constructor passes the root and input count straight to
 * ViewDataBinding. inflate creates the layout detached from any parent, using either a given
 * binding component or the default one.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ChangePasswordVModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    protected ChangePasswordVModel viewModel;

    protected ActivityChangePasswordBinding(Object bindingComponent, View root, int numInputs) {
        super(bindingComponent, root, numInputs);
    }

    @Deprecated
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, Object component) {
        // The cast is needed because inflateInternal returns the base ViewDataBinding type.
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
