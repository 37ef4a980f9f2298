/*
 * Exposes the views of activity_onelogin with a LoginViewModel slot. Inflation creates an
 * unparented root, using either the default binding component or a given one. Four fields are
 * second names: cl is the same object as container, btnOneClickLogin as loginButton and ivLogo as
 * avatarImage, while tvChange is looked up by id in the root during construction.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.LoginViewModel;

public abstract class OneLoginBinding extends ViewDataBinding {
  public final QMUIRoundButton loginButton;

  public final ConstraintLayout container;

  public final QMUIRadiusImageView avatarImage;

  public final Button codeButton;

  public final TextView phoneText;

  public final TextView titleText;
  public final ConstraintLayout cl;
  public final QMUIRoundButton btnOneClickLogin;
  public final QMUIRadiusImageView ivLogo;
  public final TextView tvChange;

  protected LoginViewModel viewModel;

  protected OneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton loginButton, ConstraintLayout container, QMUIRadiusImageView avatarImage,
      Button codeButton, TextView phoneText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.container = container;
    this.avatarImage = avatarImage;
    this.codeButton = codeButton;
    this.phoneText = phoneText;
    this.titleText = titleText;
    // These aliases share the instances, so a call through cl or container affects the same view.
    this.cl = container;
    this.btnOneClickLogin = loginButton;
    this.ivLogo = avatarImage;
    // findViewById searches the root's view hierarchy and returns null when no view has id
    // tv_change, so tvChange can be null.
    this.tvChange = _root.findViewById(R.id.tv_change);
  }

  public static OneLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneLoginBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated without a parent, so the caller must attach it.
    return (OneLoginBinding)inflateInternal(inflater, R.layout.activity_onelogin, null, false, component);
  }
}
