/*
 * Abstract binding for the pay-word screen that keeps a status TextView, a PasswordView and a
 * view-model field. It inflates the activity_pay_word layout, unattached, through the default
 * binding component.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

public abstract class PayWordBinding extends androidx.databinding.ViewDataBinding {

    protected com.tellelia.heikeng.viewmodel.PayWordVModel viewModel;
    public final android.widget.TextView statusText;
    public final com.tellelia.heikeng.view.PasswordView passwordView;

    protected PayWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView statusText
        , com.tellelia.heikeng.view.PasswordView passwordView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.passwordView = passwordView;
    }
    public static PayWordBinding inflate(android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayWordBinding inflateWithComponent(android.view.LayoutInflater inflater, Object bindingComponent) {
        // This overload accepts any binding component object. inflateInternal receives a null
        // parent and attach set to false, so the caller must add the returned root to a hierarchy.
        return (PayWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tellelia.heikeng.R.layout.activity_pay_word, null, false, bindingComponent);
    }
}
