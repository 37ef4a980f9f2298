/*
 * Wraps the views of the activity_match_group layout. inflate builds the view tree and returns
 * this binding. Its constructor stores the views passed in and looks up three more by id in the
 * root. The view model field is protected with no setter here, so a subclass has to assign it.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MatchGroupViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityMatchGroupBinding extends ViewDataBinding {

    public final FrameLayout contentLayout;
    public final QMUIRoundLinearLayout tabContainer;
    public final DrawerLayout drawerLayout;
    public final DelEditText searchEdit;
    public final TextView leftText;
    public final TextView rightText;
    public final LinearLayout bottomLayout;
    public final QMUITabSegment tabSegment;
    public final QMUIViewPager viewPager;
    /**
     * These three fields are not constructor parameters. They come from _root.findViewById, which
     * returns null when the root's tree has no view with that id, so callers should expect null
     * for them.
     */
    public final android.widget.FrameLayout flExport;
    public final android.widget.LinearLayout llChoseSort;
    public final android.widget.FrameLayout flToSearch;
    protected MatchGroupViewModel viewModel;

    /**
     * Parameters follow a different order from the field declarations. For example, drawerLayout
     * is the first view argument, yet contentLayout is the first view field. Arguments of the same
     * type passed in the wrong order would still compile but bind the wrong view.
     */
    protected ActivityMatchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , DelEditText searchEdit
        , TextView leftText
        , TextView rightText
        , FrameLayout contentLayout
        , QMUIRoundLinearLayout tabContainer
        , LinearLayout bottomLayout
        , QMUITabSegment tabSegment
        , QMUIViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tabContainer = tabContainer;
        this.drawerLayout = drawerLayout;
        this.searchEdit = searchEdit;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomLayout = bottomLayout;
        this.tabSegment = tabSegment;
        this.viewPager = viewPager;
        // The lookups run on the _root handed to the constructor, after super has stored it, so
        // they search that root's subtree only.
        this.flExport = _root.findViewById(R.id.fl_export);
        this.llChoseSort = _root.findViewById(R.id.ll_chose_sort);
        this.flToSearch = _root.findViewById(R.id.fl_to_search);
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The binding class representing the inflated view
    */
    public static ActivityMatchGroupBinding inflate(LayoutInflater inflater) {
        // The one-argument form passes DataBindingUtil's default component, so callers need not
        // supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @param bindingComponent DataBindingComponent
     * @return The binding class representing the inflated view
     * @deprecated use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    public static ActivityMatchGroupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the returned root is not in any
        // view group and the caller must attach it. The result of inflateInternal is cast to this
        // binding type.
        return (ActivityMatchGroupBinding)inflateInternal(inflater, R.layout.activity_match_group, null, false, bindingComponent);
    }

}
