/*
 * Holds the WebView of activity_chose_address and a HomeViewModel reference. The one-argument
 * inflate forwards the default binding component to the two-argument form, which inflates the
 * layout with no parent and casts the result to this class.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HomeViewModel;

/**
 * Binding base for activity_chose_address.
 */
public abstract class ChoseAddressBinding extends ViewDataBinding {

    public final WebView webView;
    /**
     * With no setter here, this reference stays null unless a subclass or a same-package class
     * writes it.
     */
    protected HomeViewModel viewModel;

    protected ChoseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static ChoseAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoseAddressBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ChoseAddressBinding) inflateInternal(inflater, R.layout.activity_chose_address, null, false, bindingComponent);
    }
}
