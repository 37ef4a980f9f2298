/*
 * Abstract data-binding holder for the balance screen layout: it exposes the layout's round
 * buttons, text views, content layout, list and refresh container as public final fields, plus a
 * protected slot for the BalanceViewModel. Concrete subclasses pass the views they have already
 * located into the constructor. The static inflate methods create an instance by inflating
 * R.layout.activity_balance with no parent and without attaching it, so placing the root view is
 * left to the caller.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.BalanceViewModel;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final QMUIRoundButton rechargeButton;

  public final QMUIRoundButton transferButton;

  public final QMUIRoundButton withdrawButton;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView balanceText;

  public final TextView moneyText;
  public final TextView flClear;
  public final TextView flToSearch;
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butOutTimeStart;
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butOutTimeEnd;
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butChoseType;

  protected BalanceViewModel mViewModel;

  /**
   * Most views arrive as constructor arguments from the subclass that mapped the layout. The last
   * three round buttons are instead looked up from the root by id, so they are null if the
   * inflated layout has no view with those ids.
   */
  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton withdrawButton, QMUIRoundButton rechargeButton,
      QMUIRoundButton transferButton, DrawerLayout drawerLayout, TextView balanceText,
      TextView moneyText, LinearLayout contentLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawButton = withdrawButton;
    this.rechargeButton = rechargeButton;
    this.transferButton = transferButton;
    this.drawerLayout = drawerLayout;
    this.balanceText = balanceText;
    this.moneyText = moneyText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.flClear = balanceText;
    this.flToSearch = moneyText;
    this.butOutTimeStart = _root.findViewById(R.id.but_out_time_start);
    this.butOutTimeEnd = _root.findViewById(R.id.but_out_time_end);
    this.butChoseType = _root.findViewById(R.id.but_chose_type);
  }

  /**
   * Uses the app-wide default binding component, so callers need only an inflater.
   */
  public static ActivityBalanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding inflate(LayoutInflater inflater,
      Object extraFlagComponent) {
    // A null parent and false for attach mean the returned root has no layout parent yet. The cast
    // succeeds only if the binding generated for this layout extends this class.
    return (ActivityBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_balance, null, false, extraFlagComponent);
  }
}
