/*
 * Binds the activity_msg layout, holding its RecyclerView, a SwipeRefreshLayout and a
 * MsgViewModel. The constructor stores the two views as given. inflate produces a detached root;
 * the one-argument form falls back to the default binding component.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MsgViewModel;

public abstract class ActivityMsgBinding extends ViewDataBinding {

    protected MsgViewModel viewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * recyclerView and swipeRefresh are matched by position, so a subclass must pass them in this
     * order.
     */
    protected ActivityMsgBinding(Object bindingComponent, View root, int baseIndex,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, baseIndex);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Deprecated
    public static ActivityMsgBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg, null, false, component);
    }

    /**
     * Delegates to the deprecated form with DataBindingUtil's default component.
     */
    public static ActivityMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
