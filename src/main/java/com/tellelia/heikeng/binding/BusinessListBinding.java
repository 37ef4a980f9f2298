/*
 * Holds typed references to the refresh container and the list of a business-list screen, and
 * inflates that layout through data binding. The constructor stores the two views that the
 * concrete binding passes in. mViewModel is declared here for subclasses to fill.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.BusinessListVModel;

public abstract class BusinessListBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    protected BusinessListVModel mViewModel;

    protected BusinessListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Uses the default binding component set on DataBindingUtil. The root comes back unattached,
     * so the caller must add it, for example through setContentView(binding.getRoot()).
     */
    public static BusinessListBinding inflate(LayoutInflater inflater) {
        return BusinessListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusinessListBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToParent false. The cast works only if the binding built
        // for activity_business_list is a BusinessListBinding.
        return (BusinessListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_list, null, false, component);
    }

}
