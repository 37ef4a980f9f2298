/*
 * Abstract binding for a layout made of a root LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout, with a view model slot that a subclass fills. A caller gets an instance from
 * inflate, which inflates the layout and casts the binding that the data binding library creates
 * for it.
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
import com.tellelia.heikeng.viewmodel.ChoseMoveViewModel;

public abstract class ActivityChoseMoveBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Stays null until the subclass's setViewModel stores a value.
   */
  protected ChoseMoveViewModel viewModel;

  protected ActivityChoseMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ActivityChoseMoveBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoseMoveBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    // The cast only succeeds if the binding made for this layout is this type or a subclass of it.
    return (ActivityChoseMoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chose_move, null, false, component);
  }
}
