/*
 * Exposes the views of R.layout.activity_order_detail and declares setViewModel for an
 * OrderDetailVModel. The constructor receives eleven views and stores each under its own name. Ten
 * more fields are second names for nine of those objects, some typed as plain View. inflate loads
 * the layout with no parent and casts the binding it gets back.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.OrderDetailVModel;

/**
 * Binding base for activity_order_detail.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {

    public final QMUIRoundButton butComment;
    public final QMUIRoundButton butDelete;
    public final QMUIRoundButton butPay;
    public final QMUIRoundButton butPayBalance;
    public final QMUIRoundButton butPayDeposit;
    public final QMUIRoundButton butRefund;
    public final ImageView imgClose;
    public final LinearLayout ll;
    public final LinearLayout llChoseSeat;
    public final RecyclerView rvRecord;
    public final TextView tv;
    public final QMUIRoundButton payButton;
    public final QMUIRoundButton balanceButton;
    public final QMUIRoundButton tailPaymentButton;
    public final QMUIRoundButton cancelButton;
    public final QMUIRoundButton refundButton;
    public final QMUIRoundButton deleteButton;
    public final View confirmButton;
    public final LinearLayout seatLayout;
    public final LinearLayout contentLayout;
    public final View statusBarView;
    /**
     * Field for the view model, named with a capital V; setViewModel is abstract, so storing it is
     * left to subclass code.
     */
    protected OrderDetailVModel ViewModel;

    protected OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butComment
        , QMUIRoundButton butDelete
        , QMUIRoundButton butPay
        , QMUIRoundButton butPayBalance
        , QMUIRoundButton butPayDeposit
        , QMUIRoundButton butRefund
        , ImageView imgClose
        , LinearLayout ll
        , LinearLayout llChoseSeat
        , RecyclerView rvRecord
        , TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butComment = butComment;
        this.butDelete = butDelete;
        this.butPay = butPay;
        this.butPayBalance = butPayBalance;
        this.butPayDeposit = butPayDeposit;
        this.butRefund = butRefund;
        this.imgClose = imgClose;
        this.ll = ll;
        this.llChoseSeat = llChoseSeat;
        this.rvRecord = rvRecord;
        this.tv = tv;
        // From here on no new view is stored: each field is a second name for a view assigned
        // above, so a listener or visibility set through one name applies to both.
        this.payButton = butPay;
        this.balanceButton = butPayDeposit;
        this.tailPaymentButton = butPayBalance;
        this.cancelButton = butRefund;
        this.refundButton = butComment;
        this.deleteButton = butDelete;
        // confirmButton and seatLayout both refer to llChoseSeat; confirmButton is typed View, so
        // only View methods are reachable through it.
        this.confirmButton = llChoseSeat;
        this.seatLayout = llChoseSeat;
        this.contentLayout = ll;
        // statusBarView is the tv TextView seen as a plain View.
        this.statusBarView = tv;
    }

    public abstract void setViewModel(@Nullable OrderDetailVModel viewModel);

    public static OrderDetailBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailBindingBase inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only if the binding created for activity_order_detail extends this class;
        // otherwise it throws ClassCastException.
        return (OrderDetailBindingBase) inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }
}
