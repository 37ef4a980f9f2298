/*
 * Abstract binding for a list item with a QMUIRadiusImageView avatar, an icon, a container and a
 * name text, with a protected ListUser field. It declares no inflate helper and no setter, so both
 * are left to other code.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.model.ListUser;

public abstract class ItemAvatarToBinding extends ViewDataBinding {

  public final QMUIRadiusImageView avatar;

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView nameText;

  /**
   * Null until other code in this package or a subclass assigns it.
   */
  protected ListUser user;

  protected ItemAvatarToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, ImageView icon, LinearLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
  }
}
