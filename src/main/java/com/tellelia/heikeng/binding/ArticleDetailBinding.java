/*
 * Holds the WebView of activity_article_detail and an ArticleDetailVModel reference. The
 * one-argument inflate forwards the default binding component to the two-argument form, which
 * inflates the layout unattached and casts it to this class.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ArticleDetailVModel;

/**
 * Binding base for activity_article_detail.
 */
public abstract class ArticleDetailBinding extends ViewDataBinding {

    public final WebView webContent;
    /**
     * No setter is declared here, so this stays null unless a subclass or a class in this package
     * assigns it.
     */
    protected ArticleDetailVModel viewModel;

    protected ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContent = webContent;
    }

    public static ArticleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArticleDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ArticleDetailBinding) inflateInternal(inflater, R.layout.activity_article_detail, null, false, bindingComponent);
    }
}
