/*
 * Abstract data-binding base for the activity_bank layout. It keeps a BankViewModel variable for
 * subclasses, and its static methods build that layout through ViewDataBinding and cast the result
 * to this type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.BankViewModel;

public abstract class ActivityBankBinding extends ViewDataBinding {

    // variables
    protected BankViewModel viewModel;

    protected ActivityBankBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates to inflateWithComponent with the default binding component from DataBindingUtil,
     * so callers do not have to supply one.
     */
    public static ActivityBankBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBankBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityBankBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_bank, null, false, bindingComponent);
    }
}
