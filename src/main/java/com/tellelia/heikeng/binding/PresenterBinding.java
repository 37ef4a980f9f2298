/*
 * Base binding for a layout that holds only a BalanceViewModel under the name presenter. It has no
 * view fields and leaves the setter to subclasses.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.viewmodel.BalanceViewModel;

public abstract class PresenterBinding extends ViewDataBinding {
  protected BalanceViewModel presenter;

  protected PresenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(BalanceViewModel presenter);
}
