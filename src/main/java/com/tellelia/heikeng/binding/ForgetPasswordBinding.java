/*
 * Binds activity_forget_password with only a ForgetPasswordViewModel slot and no view fields. The
 * one-argument inflate uses the default binding component and defers to the two-argument form,
 * which inflates without a parent and without attaching.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ForgetPasswordViewModel;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
  protected ForgetPasswordViewModel viewModel;

  protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ForgetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast requires activity_forget_password to be bound to this class.
    return (ForgetPasswordBinding)inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }
}
