/*
 * Abstract binding for a single coupon entry with one ImageView, ivCoupon, and three bindable
 * variables: the Coupon, its Integer position and a SendCouponFragmentVModel. The setters are
 * abstract and accept null, so position may be unset rather than zero.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Coupon;
import com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @Bindable
  protected Coupon coupon;

  @Bindable
  protected Integer position;

  @Bindable
  protected SendCouponFragmentVModel viewModel;

  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable SendCouponFragmentVModel viewModel);
}
