/*
 * Abstract binding with no view fields that carries a Getlogs entry and a HomeSpaceVModel in
 * protected fields. Both setters are left abstract for a concrete subclass to implement.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.model.Getlogs;

public abstract class UserLogsBinding extends androidx.databinding.ViewDataBinding {

    protected com.tellelia.heikeng.viewmodel.HomeSpaceVModel viewModel;
    protected Getlogs logs;

    protected UserLogsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLogs(Getlogs logs);
    public abstract void setViewModel(com.tellelia.heikeng.viewmodel.HomeSpaceVModel viewModel);
}
