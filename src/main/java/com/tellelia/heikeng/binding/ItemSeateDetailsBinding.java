/*
 * Binds a seat-detail row. It exposes the row's LinearLayout container, passed in by the subclass
 * constructor, and holds a FishpondSeat slot whose setter the subclass supplies.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.FishpondSeat;

public abstract class ItemSeateDetailsBinding extends ViewDataBinding {
  protected FishpondSeat fishpondSeat;

  public final LinearLayout container;

  protected ItemSeateDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setFishpondSeat(FishpondSeat fishpondSeat);
}
