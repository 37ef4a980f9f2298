/*
 * Abstract binding for a layout with a confirm button, a DelEditText input and two linear layouts,
 * with a view model slot. butSubmit and llToEdit are aliases taken from the same arguments as
 * confirmButton and actionLayout, so each pair refers to one view object.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.WithdrawalViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {

  public final QMUIRoundButton confirmButton;

  public final DelEditText inputText;

  public final LinearLayout infoLayout;

  public final LinearLayout actionLayout;
  /**
   * Same object as confirmButton.
   */
  public final QMUIRoundButton butSubmit;
  /**
   * Same object as actionLayout.
   */
  public final LinearLayout llToEdit;

  /**
   * Named mViewModel here, not viewModel as in the other bindings of this package, so subclass
   * code must use this name.
   */
  protected WithdrawalViewModel mViewModel;

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton confirmButton, DelEditText inputText, LinearLayout infoLayout,
      LinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputText = inputText;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.butSubmit = confirmButton;
    this.llToEdit = actionLayout;
  }

  public static ActivityWithdrawalBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent, and casts the binding made for the layout to this type.
    return (ActivityWithdrawalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }
}
