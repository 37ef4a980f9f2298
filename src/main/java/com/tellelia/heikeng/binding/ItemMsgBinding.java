/*
 * Abstract binding for a message item with an avatar, a round container, a relative root layout
 * and three text views, with an MsgViewModel handler and an MsgList message. tvTime, tvUnread and
 * tvTitle are assigned from timeText, contentText and titleText, so each pair names one view.
 * Writing through tvUnread therefore changes the same view as contentText.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.MsgList;
import com.tellelia.heikeng.viewmodel.MsgViewModel;

public abstract class ItemMsgBinding extends ViewDataBinding {

  public final ImageView avatar;

  public final QMUIRoundLinearLayout container;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final TextView timeText;

  public final TextView contentText;
  /**
   * tvTime is timeText, tvUnread is contentText and tvTitle is titleText. Each alias holds the
   * same object reference as its original field.
   */
  public final TextView tvTime;
  public final TextView tvUnread;
  public final TextView tvTitle;

  protected MsgViewModel mHandler;

  protected MsgList msg;

  protected ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, QMUIRoundLinearLayout container, RelativeLayout rootLayout,
      TextView titleText, TextView timeText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.tvTime = timeText;
    this.tvUnread = contentText;
    this.tvTitle = titleText;
  }

  /**
   * Left abstract, so each subclass decides how a new handler or message is stored and rebound.
   */
  public abstract void setHandler(MsgViewModel handler);

  public abstract void setMsg(MsgList msg);
}
