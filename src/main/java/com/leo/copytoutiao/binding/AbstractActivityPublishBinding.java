/*
 * Abstract binding for activity_publish that holds the layout's views as public final fields, plus
 * one click listener that a subclass applies. The inflate overloads build an instance from
 * LayoutIds.activityPublish through inflateInternal, which relies on the mapper to return the
 * concrete ActivityPublishBinding. setClickListener is left abstract so the subclass can mark its
 * dirty flags and schedule a rebind.
 */
package com.leo.copytoutiao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.LayoutIds;
import com.leo.copytoutiao.view.RichEditor;

/**
 * Base binding class for the activity_publish layout.
 */
public abstract class AbstractActivityPublishBinding extends ViewDataBinding {
  /**
   * Protected and not final, so the subclass can replace it at any time. It stays null until
   * setClickListener is called, and executeBindings then passes that null on to the views.
   */
  protected View.OnClickListener clickListener;
  public final ImageView actionIconOne;
  public final ImageView actionIconTwo;
  public final ImageView actionIconThree;
  public final ImageView actionIconFour;
  public final ImageView actionIconFive;
  public final ImageView actionIconSix;
  public final ImageView actionIconSeven;
  public final ImageView actionIconEight;
  public final ImageView actionIconNine;
  public final ImageView actionIconTen;
  public final ImageView actionIconEleven;
  public final View separatorView;
  public final EditText titleInput;
  public final LinearLayout toolbarLayout;
  public final TextView counterText;
  public final RichEditor richEditor;
  public final TextView publishText;
  public final TextView cancelText;

  protected AbstractActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, final ImageView actionIconOne,
                                final ImageView actionIconTwo, final ImageView actionIconThree, final ImageView actionIconFour,
                                final ImageView actionIconFive, final ImageView actionIconSix, final ImageView actionIconSeven,
                                final ImageView actionIconEight, final ImageView actionIconNine, final ImageView actionIconTen,
                                final ImageView actionIconEleven, final View separatorView, final EditText titleInput,
                                final LinearLayout toolbarLayout, final TextView counterText, final RichEditor richEditor,
                                final TextView publishText, final TextView cancelText) {
    // The base constructor has to run before any view field is assigned. Subclasses pass 0 as the
    // local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIconOne = actionIconOne;
    this.actionIconTwo = actionIconTwo;
    this.actionIconThree = actionIconThree;
    this.actionIconFour = actionIconFour;
    this.actionIconFive = actionIconFive;
    this.actionIconSix = actionIconSix;
    this.actionIconSeven = actionIconSeven;
    this.actionIconEight = actionIconEight;
    this.actionIconNine = actionIconNine;
    this.actionIconTen = actionIconTen;
    this.actionIconEleven = actionIconEleven;
    this.separatorView = separatorView;
    this.titleInput = titleInput;
    this.toolbarLayout = toolbarLayout;
    this.counterText = counterText;
    this.richEditor = richEditor;
    this.publishText = publishText;
    this.cancelText = cancelText;
  }

  public static AbstractActivityPublishBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractActivityPublishBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // The parent is null and attach is false, so the returned root is detached. The cast holds
    // because the mapper builds ActivityPublishBinding for this id, and a wrong tag throws inside
    // the mapper instead.
    return (AbstractActivityPublishBinding) inflateInternal(inflater, LayoutIds.activityPublish, null, false, _bindingComponent);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
