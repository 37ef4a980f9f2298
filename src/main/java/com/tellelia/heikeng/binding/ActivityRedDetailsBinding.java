/*
 * Abstract binding for a list layout with a SwipeRefreshLayout, a RecyclerView, a ListEmptyToView
 * and a message TextView, with a view model slot. RedDetailsBindingImpl extends it and writes the
 * message text and its visibility from a LiveData on that view model.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.RedDetailsViewModel;
import com.torverio.base.widget.ListEmptyToView;

public abstract class ActivityRedDetailsBinding extends ViewDataBinding {

  public final ListEmptyToView emptyView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Its text and its visibility are both set by the subclass's executeBindings, so changes made
   * directly in code are overwritten on the next binding pass.
   */
  public final TextView emptyText;

  protected RedDetailsViewModel viewModel;

  protected ActivityRedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyToView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public static ActivityRedDetailsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedDetailsBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and not attached. The cast requires the binding made
    // for this layout to be this type.
    return (ActivityRedDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_details, null, false, component);
  }
}
