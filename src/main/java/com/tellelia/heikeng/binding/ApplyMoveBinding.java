/*
 * Exposes the LinearLayout container, refresh layout and RecyclerView of activity_apply_move,
 * together with an ApplyMoveViewModel slot. Inflation always creates an unparented root, with a
 * null parent and attach set to false. The one-argument inflate supplies the default binding
 * component and defers to the deprecated two-argument form.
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
import com.tellelia.heikeng.viewmodel.ApplyMoveViewModel;

public abstract class ApplyMoveBinding extends ViewDataBinding {
  public final LinearLayout layoutContainer;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected ApplyMoveViewModel viewModel;

  protected ApplyMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ApplyMoveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyMoveBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToParent false, the root's layout params from a parent are not
    // applied, so the caller attaches the root itself, for example through setContentView.
    return (ApplyMoveBinding)inflateInternal(inflater, R.layout.activity_apply_move, null, false, component);
  }
}
