/*
 * Abstract binding for a tab header with two text views and a MyInnerViewPager. It keeps the
 * HomeSiteViewModel it is bound to, which subclasses set and getViewModel returns.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.viewmodel.HomeSiteViewModel;
import com.tellelia.heikeng.widget.MyInnerViewPager;

public abstract class TabViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final MyInnerViewPager pager;

  protected HomeSiteViewModel viewModel;

  protected TabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, MyInnerViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.pager = pager;
  }

  /**
   * Implementations are expected to store the argument in viewModel, since getViewModel returns
   * that field directly.
   */
  public abstract void setViewModel(@Nullable HomeSiteViewModel viewModel);

  @Nullable
  public HomeSiteViewModel getViewModel() {
      return viewModel;
  }
}
