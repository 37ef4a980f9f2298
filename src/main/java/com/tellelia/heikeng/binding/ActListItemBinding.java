/*
 * Binds one list row that holds a round container and a confirm button, with slots for an ActList
 * item and an ExtensionListViewModel presenter. A concrete subclass supplies the two abstract
 * setters for these slots.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.ActList;
import com.tellelia.heikeng.viewmodel.ExtensionListViewModel;

public abstract class ActListItemBinding extends ViewDataBinding {
  public final QMUIRoundButton confirmButton;

  public final QMUIRoundLinearLayout container;

  protected ActList actList;

  protected ExtensionListViewModel presenter;

  /**
   * Both views come from the subclass, which locates them in the inflated row before calling this
   * constructor.
   */
  protected ActListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton confirmButton, QMUIRoundLinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
  }

  public abstract void setActList(ActList actList);

  public abstract void setPresenter(ExtensionListViewModel presenter);
}
