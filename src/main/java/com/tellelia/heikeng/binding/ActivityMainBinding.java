/*
 * Abstract binding for the activity_main layout. It exposes the fragment container, two navigation
 * layouts, a divider and the bottom TabLayout, and keeps a MainViewModel variable for subclasses.
 * Views come in through the constructor, and the static inflate methods create the layout through
 * ViewDataBinding.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MainViewModel;
import com.torverio.base.widget.tablayout.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    // views
    public final FrameLayout fragmentContainer;
    public final LinearLayout homeNav;
    public final LinearLayout mineNav;
    public final View divider;
    public final TabLayout bottomTabs;
    // variables
    protected MainViewModel viewModel;

    /**
     * The parameter order differs from the field order: bottomTabs comes before divider. Callers
     * must pass arguments in this sequence; swapping the two would fail to compile only when the
     * types differ.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer, LinearLayout homeNav, LinearLayout mineNav, TabLayout bottomTabs
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.homeNav = homeNav;
        this.mineNav = mineNav;
        this.divider = divider;
        this.bottomTabs = bottomTabs;
    }

    /**
     * Uses the default binding component, so the result matches what inflateWithComponent returns
     * for that component.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMainBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
}
