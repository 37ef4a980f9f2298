/*
 * Abstract binding for a comment item made of a DisplayTextView, a NineGridTestLayout and a
 * QMUIRoundLinearLayout. It has two variables, an EvaluateViewModel handler and a PingLun comment,
 * and every concrete subclass must implement the setters for both.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.PingLun;
import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.nine.NineGridTestLayout;
import com.tellelia.heikeng.viewmodel.EvaluateViewModel;

public abstract class ItemCommentBinding extends ViewDataBinding {

  public final DisplayTextView contentText;

  public final NineGridTestLayout imageGrid;

  /**
   * This field is a child view passed to the constructor, separate from the root view that the
   * base class keeps.
   */
  public final QMUIRoundLinearLayout root;

  protected EvaluateViewModel mHandler;

  protected PingLun comment;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DisplayTextView contentText, NineGridTestLayout imageGrid, QMUIRoundLinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imageGrid = imageGrid;
    this.root = root;
  }

  /**
   * This class neither stores the argument nor requests a rebind. Both are left to the
   * implementing subclass.
   */
  public abstract void setHandler(EvaluateViewModel handler);

  public abstract void setComment(PingLun comment);
}
