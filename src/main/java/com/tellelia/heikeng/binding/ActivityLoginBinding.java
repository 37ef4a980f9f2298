/*
 * Abstract data-binding holder for the login layout: three DelEditText inputs, each with its own
 * LinearLayout row, and a round logo image, plus a protected ForgetPasswordVModel slot named
 * viewModel for subclasses. The constructor only stores the views its subclass has already
 * located. inflate builds an instance from R.layout.activity_login without a parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ForgetPasswordVModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final DelEditText codeInput;

  public final LinearLayout codeLayout;

  public final DelEditText passwordInput;

  public final LinearLayout passwordLayout;

  public final DelEditText phoneInput;

  public final LinearLayout phoneLayout;

  public final QMUIRadiusImageView logoImage;

  protected ForgetPasswordVModel viewModel;

  /**
   * The argument order differs from the field declaration order, so subclasses must pass the three
   * inputs first, then the logo, then the three row layouts.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelEditText phoneInput, DelEditText passwordInput, DelEditText codeInput,
      QMUIRadiusImageView logoImage, LinearLayout phoneLayout, LinearLayout passwordLayout,
      LinearLayout codeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.logoImage = logoImage;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.codeLayout = codeLayout;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      Object extraFlagComponent) {
    // Inflates detached, with a null parent and attach set to false, and uses the default
    // component unless one is passed in.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, extraFlagComponent);
  }
}
