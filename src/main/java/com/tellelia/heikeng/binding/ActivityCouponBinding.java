/*
 * Abstract data-binding holder for the coupon screen: it exposes a frame container, a QMUI tab
 * segment and a QMUI view pager, and keeps a protected SearchViewModel slot for subclasses.
 * Instances come from inflate, which inflates R.layout.activity_coupon unattached through the
 * default binding component.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.SearchViewModel;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  public final FrameLayout tabContainer;

  public final QMUITabSegment tabSegment;

  public final QMUIViewPager viewPager;

  protected SearchViewModel mViewModel;

  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContainer, QMUITabSegment tabSegment, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
  }

  public static ActivityCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding inflate(LayoutInflater inflater,
      Object extraFlagComponent) {
    // A null parent with attach set to false leaves the root detached, so placing it in the view
    // hierarchy is left to the caller.
    return (ActivityCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, null, false, extraFlagComponent);
  }
}
