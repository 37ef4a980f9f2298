/*
 * Abstract binding for fragment_site_two that holds a grid view, a root layout, a nested-scroll
 * recycler and a refresh layout as final fields, each set once in the constructor. The site-two
 * view model sits in a protected field that a subclass fills through its setViewModel
 * implementation.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.tellelia.heikeng.viewmodel.SiteTwoViewModel;

/**
 * Binding base for fragment_site_two.
 */
public abstract class FragmentSiteTwoBinding extends ViewDataBinding {

    public final GridView gridview;
    public final LinearLayout rootLayout;
    public final QMUIContinuousNestedBottomRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected SiteTwoViewModel mViewModel;

    protected FragmentSiteTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridview
        , LinearLayout rootLayout
        , QMUIContinuousNestedBottomRecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridview = gridview;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * This method is abstract here, so each subclass decides whether storing the model also
     * triggers a rebind.
     */
    public abstract void setViewModel(@Nullable SiteTwoViewModel viewModel);
}
