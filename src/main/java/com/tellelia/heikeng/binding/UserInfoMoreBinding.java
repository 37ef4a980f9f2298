/*
 * Abstract binding for a rounded container that shows a UserinfoMore record alongside a
 * BusinessListVModel. Subclasses implement the two setters.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.UserinfoMore;
import com.tellelia.heikeng.viewmodel.BusinessListVModel;

public abstract class UserInfoMoreBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRoundLinearLayout container;

  /**
   * Both protected fields stay null until the matching abstract setter, implemented in a subclass,
   * assigns them.
   */
  protected UserinfoMore userInfo;

  protected BusinessListVModel viewModel;

  protected UserInfoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setUserInfo(@Nullable UserinfoMore userInfo);

  public abstract void setViewModel(@Nullable BusinessListVModel viewModel);
}
