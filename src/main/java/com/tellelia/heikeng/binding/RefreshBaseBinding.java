/*
 * Holds the list and pull-to-refresh views of the activity_withd_list layout and a
 * WithdrawListViewModel slot, and inflates that layout into a concrete binding. Both inflate
 * methods end in inflateInternal; the one-argument form passes the default binding component.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.WithdrawListViewModel;

/**
 * Binding base for activity_withd_list.
 */
public abstract class RefreshBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected WithdrawListViewModel viewModel;

    protected RefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable WithdrawListViewModel viewModel);

    public static RefreshBaseBinding inflate(LayoutInflater inflater) {
        // Passes whatever component DataBindingUtil holds as its default, which is null when none
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false for attach mean the root view comes back unattached, so the
        // caller must add it to a parent or set it as content.
        return (RefreshBaseBinding) inflateInternal(inflater, R.layout.activity_withd_list, null, false, bindingComponent);
    }
}
