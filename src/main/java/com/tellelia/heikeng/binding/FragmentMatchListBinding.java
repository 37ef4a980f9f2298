/*
 * Abstract binding for a fragment layout with a loading indicator, three round buttons, an
 * empty-state layout, a content layout, a RecyclerView in a SwipeRefreshLayout and a title text.
 * Besides the views the subclass passes in, the constructor looks up three more buttons by id on
 * the root view. These lookups run during the constructor, and a lookup gives null when the view
 * tree has no view with that id.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MatchListVModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentMatchListBinding extends ViewDataBinding {

  public final AVLoadingIndicatorView loadingView;

  public final QMUIRoundButton firstButton;

  public final QMUIRoundButton secondButton;

  public final QMUIRoundButton thirdButton;

  public final LinearLayout emptyLayout;

  public final QMUILinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;
  /**
   * Unlike the fields above, this and the next two buttons are found by id rather than passed in
   * as arguments.
   */
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butComment;
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butEnd;
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butZhanbao;

  /**
   * Named mViewModel, not viewModel as in several sibling bindings, so subclass code must use this
   * name.
   */
  protected MatchListVModel mViewModel;

  protected FragmentMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingView, QMUIRoundButton firstButton, QMUIRoundButton secondButton,
      QMUIRoundButton thirdButton, LinearLayout emptyLayout, QMUILinearLayout contentLayout,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    // Runs after the base constructor, on the already inflated root. findViewById searches the
    // root and its descendants and returns null for a missing id, so code using these fields must
    // handle null.
    this.butComment = _root.findViewById(R.id.but_comment);
    this.butEnd = _root.findViewById(R.id.but_end);
    this.butZhanbao = _root.findViewById(R.id.but_zhanbao);
  }

  public static FragmentMatchListBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchListBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent, and casts the binding made for the layout to this type.
    return (FragmentMatchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_list, null, false, component);
  }
}
