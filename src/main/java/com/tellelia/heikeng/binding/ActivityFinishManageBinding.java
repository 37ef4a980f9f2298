package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.FinishManageVModel;

/**
 * Binding base for activity_finish_manage, exposing the list and its pull-to-refresh container.
 */
public abstract class ActivityFinishManageBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected FinishManageVModel viewModel;

    protected ActivityFinishManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        // Views arrive already resolved and are stored in final fields, so they cannot be swapped
        // later.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The binding class representing the inflated view
    */
    public static ActivityFinishManageBinding inflate(LayoutInflater inflater) {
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
    public static ActivityFinishManageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and attach false: the root comes back detached and no parent layout params
        // are applied.
        return (ActivityFinishManageBinding)inflateInternal(inflater, R.layout.activity_finish_manage, null, false, bindingComponent);
    }

}
