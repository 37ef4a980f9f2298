/*
 * Holds the views of the activity_evaluate layout (a RecyclerView inside a SwipeRefreshLayout plus
 * two text views) and leaves an EvaluateViewModel slot for the concrete binding. Callers inflate
 * it through the static inflate methods, which hand layout creation to
 * ViewDataBinding.inflateInternal.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.EvaluateViewModel;

public abstract class ActivityEvaluateBinding extends ViewDataBinding {

    public final RecyclerView mRecyclerView;

    public final SwipeRefreshLayout mRefreshLayout;

    public final TextView mCountView;

    public final TextView mTotalView;
    public final TextView tvOne;
    public final TextView tvTwo;

    protected EvaluateViewModel mViewModel;

    protected ActivityEvaluateBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView countView,
        TextView totalView) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        this.mCountView = countView;
        this.mTotalView = totalView;
        // tvOne and tvTwo are aliases of countView and totalView, so text set through tvOne lands
        // in the same TextView as mCountView.
        this.tvOne = countView;
        this.tvTwo = totalView;
    }

    public static ActivityEvaluateBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, which is null unless
        // one was set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEvaluateBinding inflate(LayoutInflater inflater,
        Object component) {
        // The view is inflated with no parent and not attached, so the caller owns placing the
        // returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evaluate, null, false, component);
    }
}
