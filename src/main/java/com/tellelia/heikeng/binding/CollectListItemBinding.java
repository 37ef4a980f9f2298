/*
 * Binds a row of the follow list with three slots: the CollectList item, a MyFollowVModel
 * presenter and the row's position. It declares no view fields, and subclasses supply the three
 * setters.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.CollectList;
import com.tellelia.heikeng.viewmodel.MyFollowVModel;

public abstract class CollectListItemBinding extends ViewDataBinding {
  protected CollectList collectList;

  protected MyFollowVModel presenter;

  /**
   * Boxed Integer, so it stays null until a subclass's setPosition stores a value.
   */
  protected Integer position;

  protected CollectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(Integer position);

  public abstract void setCollectList(CollectList collectList);

  public abstract void setPresenter(MyFollowVModel presenter);
}
