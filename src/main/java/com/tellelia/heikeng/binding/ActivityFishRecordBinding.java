/*
 * Abstract binding for a layout that holds a RecyclerView inside a SwipeRefreshLayout, with a view
 * model slot for the subclass. inflate is the entry point: it inflates the layout through the
 * default binding component and casts the result.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.FishRecordViewModel;

public abstract class ActivityFishRecordBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Null until the subclass's setter stores a view model.
   */
  protected FishRecordViewModel viewModel;

  protected ActivityFishRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ActivityFishRecordBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFishRecordBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The layout is inflated detached and with no parent, so the caller places the root view. The
    // cast requires the binding made for this layout to be this type.
    return (ActivityFishRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fish_record, null, false, component);
  }
}
