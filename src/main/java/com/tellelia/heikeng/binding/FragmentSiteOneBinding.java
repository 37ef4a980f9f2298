/*
 * Abstract binding for a refreshable list fragment. It pairs a container, a nested-scroll bottom
 * recycler view and a swipe-refresh layout with a SiteOneVModel reference.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.tellelia.heikeng.viewmodel.SiteOneVModel;

public abstract class FragmentSiteOneBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final QMUIContinuousNestedBottomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Another name for container, set from the same argument, so both fields refer to one view.
   */
  public final LinearLayout layoutRoot;

  /**
   * The class declares no setter for this field; it stays null unless a subclass assigns it.
   */
  protected SiteOneVModel mViewModel;

  protected FragmentSiteOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, QMUIContinuousNestedBottomRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.layoutRoot = container;
  }
}
