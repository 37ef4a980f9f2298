/*
 * Exposes the views of activity_register with a RegisterViewModel slot: a title, phone, password
 * and code inputs, an avatar and a submit button. butRegister is a second name for submitButton,
 * assigned from the same constructor argument. The one-argument inflate uses the default binding
 * component, and inflation always creates an unparented root.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.RegisterViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class RegisterBinding extends ViewDataBinding {
  public final TextView titleText;

  public final QMUIRoundButton submitButton;

  public final EditText codeInput;

  public final DelEditText phoneInput;

  public final DelEditText passwordInput;

  public final QMUIRadiusImageView avatarImage;
  public final QMUIRoundButton butRegister;

  protected RegisterViewModel viewModel;

  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, QMUIRoundButton submitButton, EditText codeInput,
      DelEditText phoneInput, DelEditText passwordInput, QMUIRadiusImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.avatarImage = avatarImage;
    // This is the same object as submitButton, so a click listener set through either name
    // replaces the other, because a view holds one click listener.
    this.butRegister = submitButton;
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding inflate(LayoutInflater inflater, Object component) {
    // The cast requires activity_register to be bound to this class.
    return (RegisterBinding)inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
}
