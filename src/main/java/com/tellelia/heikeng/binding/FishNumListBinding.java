/*
 * Abstract binding for a layout with a single container, carrying the MyFishNumList that a
 * concrete subclass binds into it.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.MyFishNumList;

public abstract class FishNumListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  /**
   * Set through setFishNumList, whose body each subclass supplies; it is null until that call is
   * made.
   */
  protected MyFishNumList fishNumList;

  protected FishNumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setFishNumList(@Nullable MyFishNumList fishNumList);
}
