/*
 * Adds an abstract setViewModel for EvaluateViewModel on top of ActivityEvaluateBinding and passes
 * its four views straight to that class's constructor.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.viewmodel.EvaluateViewModel;

/**
 * activity_evaluate's ActivityEvaluateBinding under the name its implementation extends.
 */
public abstract class RecordListBinding extends ActivityEvaluateBinding {

    protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView tvOne
        , TextView tvTwo
        ) {
        // The views go up in the order recyclerView, refreshLayout, tvOne, tvTwo, which must match
        // the order of the superclass constructor's parameters.
        super(_bindingComponent, _root, _localFieldCount, recyclerView, refreshLayout, tvOne, tvTwo);
    }

    public abstract void setViewModel(@Nullable EvaluateViewModel viewModel);
}
