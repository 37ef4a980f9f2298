/*
 * Abstract binding for a list item with one LinearLayout container and two variables, a
 * RedDetailsViewModel handler and a RedList item, whose setters each subclass must implement.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.RedList;
import com.tellelia.heikeng.viewmodel.RedDetailsViewModel;

public abstract class ItemRedBinding extends ViewDataBinding {

  public final LinearLayout container;

  protected RedDetailsViewModel handler;

  protected RedList redItem;

  protected ItemRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * This class does not store the argument itself; the subclass must do so.
   */
  public abstract void setHandler(RedDetailsViewModel handler);

  public abstract void setRedItem(RedList redItem);
}
