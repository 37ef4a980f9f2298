/*
 * Exposes fragment_order_list's container LinearLayout, RecyclerView and SwipeRefreshLayout, with
 * an OrderListViewModel slot. The one-argument inflate passes the default binding component to the
 * two-argument form. That form inflates with no parent and does not attach, so the caller places
 * the root.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.OrderListViewModel;

public abstract class OrderListBinding extends ViewDataBinding {
  public final LinearLayout layoutContainer;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected OrderListViewModel viewModel;

  protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static OrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout_ attributes on the root are not turned into layout params until
    // the root is added to a container.
    return (OrderListBinding)inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }
}
