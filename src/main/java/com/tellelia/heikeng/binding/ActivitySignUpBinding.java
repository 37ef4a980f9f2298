/*
 * Holds typed references to the sign-up screen's views and to its SignUpViewModel, and inflates
 * the activity_sign_up layout through the data binding library. The constructor stores five views
 * passed in by the caller and points four more fields at those same views. It also looks up two
 * linear layouts by id under the root view. inflateDefault passes the default binding component to
 * inflateWithComponent, which performs the inflation.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.SignUpViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivitySignUpBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRoundButton submitButton;

  @NonNull
  public final DelEditText phoneEdit;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final QMUIRoundLinearLayout agreementLayout;

  @NonNull
  public final QMUIRoundLinearLayout rootLayout;
  /**
   * Filled in the constructor by id lookup rather than from the caller's arguments, unlike the
   * annotated fields above.
   */
  public final android.widget.LinearLayout ll;
  public final android.widget.LinearLayout llToCoupon;
  public final DelEditText etFrontMoney;
  public final LinearLayout layoutRoot;
  public final QMUIRoundLinearLayout layoutExtra;
  public final QMUIRoundLinearLayout layoutSeatType;

  protected SignUpViewModel mViewModel;

  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton submitButton, DelEditText phoneEdit, LinearLayout formLayout,
      QMUIRoundLinearLayout agreementLayout, QMUIRoundLinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.formLayout = formLayout;
    this.agreementLayout = agreementLayout;
    this.rootLayout = rootLayout;
    // etFrontMoney, layoutRoot, layoutExtra and layoutSeatType are second names for phoneEdit,
    // formLayout, agreementLayout and rootLayout, so each pair refers to one and the same view
    // object.
    this.etFrontMoney = phoneEdit;
    this.layoutRoot = formLayout;
    this.layoutExtra = agreementLayout;
    this.layoutSeatType = rootLayout;
    // findViewById returns null when no view under the root has that id, so ll and llToCoupon can
    // be null even though they are final.
    this.ll = _root.findViewById(R.id.ll);
    this.llToCoupon = _root.findViewById(R.id.ll_to_coupon);
  }

  @NonNull
  public static ActivitySignUpBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned root is not yet in any
    // view hierarchy and the caller must add it or set it as content.
    return (ActivitySignUpBinding)inflateInternal(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
  }
}
