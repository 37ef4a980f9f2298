/*
 * Abstract binding for a layout with an add button, a RecyclerView and a SwipeRefreshLayout, plus
 * a view model slot for the subclass. butAdd is not a separate view: the constructor points it at
 * the same button object as addButton, so both names reach one widget.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.WxMsgVModel;

public abstract class ActivityMyServerBinding extends ViewDataBinding {

  public final QMUIRoundButton addButton;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;
  /**
   * Alias of addButton, assigned from the same constructor argument.
   */
  public final QMUIRoundButton butAdd;

  /**
   * Null until the subclass stores a view model.
   */
  protected WxMsgVModel viewModel;

  protected ActivityMyServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton addButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.butAdd = addButton;
  }

  public static ActivityMyServerBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyServerBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent. The cast only works if the binding made for this layout is
    // this type.
    return (ActivityMyServerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_server, null, false, component);
  }
}
