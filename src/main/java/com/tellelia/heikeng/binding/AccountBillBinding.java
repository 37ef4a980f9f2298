/*
 * Holds direct references to the refresh container and list of the fragment_account_bill layout,
 * plus a slot for an AccountBillViewModel. Its inflate factories route through the data-binding
 * library's inflateInternal. The three-argument inflate fills in the default binding component and
 * delegates to the four-argument form, which inflates the layout and casts the result to this
 * type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.AccountBillViewModel;

public abstract class AccountBillBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected AccountBillViewModel viewModel;

  protected AccountBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static AccountBillBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the app-wide default binding component so that callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBillBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast holds only while fragment_account_bill is bound to this class; attachToParent
    // decides whether the inflated root is added to parent.
    return (AccountBillBinding)inflateInternal(inflater, R.layout.fragment_account_bill, parent, attachToParent, component);
  }
}
