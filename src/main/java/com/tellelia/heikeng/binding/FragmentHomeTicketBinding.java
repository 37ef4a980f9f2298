/*
 * Abstract binding for the fragment_home_ticket layout, holding its app bar, grid, list, refresh
 * layout, filter row and a run of text views, plus a bindable HomeTicketVModel. inflate creates
 * the layout detached from any parent and returns the concrete subclass that the data binding
 * mapper registers for it. Three extra fields are not separate views but second names for views
 * already passed in, so a write through either name reaches the same widget.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HomeTicketVModel;
import com.torverio.base.widget.ListEmptyView;

public abstract class FragmentHomeTicketBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final ListEmptyView emptyView;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvAction;
    public final TextView tvHumidity;
    public final TextView tvMyFish;
    public final LinearLayout llAll;

    @Bindable
    protected HomeTicketVModel mViewModel;
    protected HomeTicketVModel viewModel;

    protected FragmentHomeTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, GridView gridView, ListEmptyView emptyView, LinearLayout llHeader,
        LinearLayout llFilter, LinearLayout llFooter, RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout, HorizontalScrollView scrollView, TextView tvOrder,
        TextView tvTime, TextView tvPrice, TextView tvCount, TextView tvFee, TextView tvTotal,
        TextView tvTip, TextView tvNote, TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.gridView = gridView;
        this.emptyView = emptyView;
        this.llHeader = llHeader;
        this.llFilter = llFilter;
        this.llFooter = llFooter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.tvOrder = tvOrder;
        this.tvTime = tvTime;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvFee = tvFee;
        this.tvTotal = tvTotal;
        this.tvTip = tvTip;
        this.tvNote = tvNote;
        this.tvAction = tvAction;
        // tvHumidity and tvFee are the same TextView, as are tvMyFish and tvTotal, and llAll and
        // llHeader. Text or visibility changed through one name shows through the other.
        this.tvHumidity = tvFee;
        this.tvMyFish = tvTotal;
        this.llAll = llHeader;
    }

    @NonNull
    public static FragmentHomeTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToParent false means the root is returned unattached and
        // without container layout params, so the caller must add it to a parent itself.
        return (FragmentHomeTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_ticket, null, false, component);
    }
}
