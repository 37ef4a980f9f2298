/*
 * Abstract data-binding holder for the order list screen: it exposes an icon image, a tab segment
 * inside a frame container, a text view and a view pager, with a protected OrderSearchViewModel
 * slot. Subclasses supply the located views to the constructor, which only stores them. inflate
 * creates an instance from R.layout.activity_order_list, unattached and using the default binding
 * component.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.OrderSearchViewModel;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final FrameLayout tabContainer;

  public final QMUITabSegment tabSegment;

  public final TextView emptyText;

  public final QMUIViewPager viewPager;

  protected OrderSearchViewModel viewModel;

  /**
   * The local observable count is passed straight to super; this class registers no observables
   * itself.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, FrameLayout tabContainer, QMUITabSegment tabSegment,
      TextView emptyText, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.tabContainer = tabContainer;
    this.tabSegment = tabSegment;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
  }

  public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding inflate(LayoutInflater inflater,
      Object extraFlagComponent) {
    return (ActivityOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, null, false, extraFlagComponent);
  }
}
