/*
 * Abstract binding for the activity_webview layout that exposes its single web view. The
 * one-argument inflate uses the default binding component, and both overloads end in
 * inflateInternal with no parent, returning an unattached root for the caller to place.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.tellelia.heikeng.R;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final QMUIWebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QMUIWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, the only path here that reaches inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object _bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_webview, null, false, _bindingComponent);
    }
}
