/*
 * Keeps a frame container, a QMUI tab segment and a QMUI view pager from R.layout.activity_account
 * for subclasses and callers. inflate creates the binding with the default component and no parent
 * view. The cast requires that layout's binding class to extend this one.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;

/**
 * Binding base for activity_account.
 */
public abstract class MainTabBinding extends ViewDataBinding {

    public final FrameLayout layContainer;
    public final QMUITabSegment tabs;
    public final QMUIViewPager viewPager;

    protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout layContainer
        , QMUITabSegment tabs
        , QMUIViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layContainer = layContainer;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static MainTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // attachToParent is false and the parent is null, so the caller must add the returned root
        // to a container.
        return (MainTabBinding) inflateInternal(inflater, R.layout.activity_account, null, false, bindingComponent);
    }
}
