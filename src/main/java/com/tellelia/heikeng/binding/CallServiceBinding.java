/*
 * Declares no view fields for activity_call_service, only a CustomerServiceViewModel reference.
 * CallServiceBindingImpl looks up its views by id and writes the model in setViewModel. The
 * one-argument inflate forwards the default binding component, and the other form inflates the
 * layout unattached and casts it.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.CustomerServiceViewModel;

/**
 * Binding base for activity_call_service.
 */
public abstract class CallServiceBinding extends ViewDataBinding {

    protected CustomerServiceViewModel viewModel;

    protected CallServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CallServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallServiceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CallServiceBinding) inflateInternal(inflater, R.layout.activity_call_service, null, false, bindingComponent);
    }
}
