/*
 * Abstract binding for the manage-list screen that holds its RecyclerView, its SwipeRefreshLayout
 * and a view-model field. Static inflate overloads build the binding from the activity_manage_list
 * layout.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

public abstract class ManageListBinding extends androidx.databinding.ViewDataBinding {

    protected com.tellelia.heikeng.viewmodel.ManageListViewModel mViewModel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    protected ManageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public static ManageListBinding inflate(android.view.LayoutInflater inflater) {
        // The one-argument overload delegates to the two-argument one with the default binding
        // component, so both paths end in inflateInternal.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ManageListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Returns an unattached root, because the parent is null and attach is false.
        return (ManageListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tellelia.heikeng.R.layout.activity_manage_list, null, false, bindingComponent);
    }
}
