/*
 * Abstract binding for activity_main that exposes its two buttons as public final fields. A
 * subclass constructor fills them once, after the base ViewDataBinding has been initialised.
 */
package com.leo.copytoutiao.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding class for the activity_main layout.
 */
public abstract class AbstractActivityMainBinding extends ViewDataBinding {
  public final Button buttonLook;
  public final Button buttonPublish;

  protected AbstractActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, final Button buttonLook,
                                final Button buttonPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLook = buttonLook;
    this.buttonPublish = buttonPublish;
  }
}
