/*
 * Abstract binding for newapp_pop_picture that exposes its two LinearLayout containers as final
 * fields. A subclass constructor supplies both after the base constructor, which has to run first.
 */
package com.leo.copytoutiao.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding class for the newapp_pop_picture layout.
 */
public abstract class AbstractNewappPopPictureBinding extends ViewDataBinding {
  public final LinearLayout pictureLayoutFirst;
  public final LinearLayout pictureLayoutSecond;

  protected AbstractNewappPopPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, final LinearLayout pictureLayoutFirst,
                                final LinearLayout pictureLayoutSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureLayoutFirst = pictureLayoutFirst;
    this.pictureLayoutSecond = pictureLayoutSecond;
  }
}
