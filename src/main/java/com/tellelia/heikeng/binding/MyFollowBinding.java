/*
 * Abstract binding for the activity_my_follow layout that holds its container, list and
 * pull-to-refresh view, with a protected slot for the follow view model. The inflate methods
 * return a detached tree built through inflateInternal, using the default binding component unless
 * one is given.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MyFollowVModel;

public abstract class MyFollowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Protected so subclass binding code can store and read the bound view model; nothing here
     * assigns it, so it starts null.
     */
    protected MyFollowVModel mViewModel;

    protected MyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static MyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, the only path here that reaches inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFollowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false leaves attaching the root to the caller.
        return inflateInternal(inflater, R.layout.activity_my_follow, null, false, _bindingComponent);
    }
}
