/*
 * Abstract binding for a tabbed fragment layout. It holds final references to its icon, container,
 * tab segment, title and view pager, and declares no bound variables.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public abstract class FragmentCircleTabsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Stores the five views exactly as the caller passes them; the base constructor receives the
   * component, root and local field count.
   */
  protected FragmentCircleTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, FrameLayout container, QMUITabSegment tabSegment, TextView titleView,
      QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.tabSegment = tabSegment;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }
}
