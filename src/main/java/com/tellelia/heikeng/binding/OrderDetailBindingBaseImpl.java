/*
 * Fills an order-detail screen from an OrderDetailVModel. The constructor maps 42 views out of the
 * root layout, setViewModel stores the model and schedules a rebind, and executeBindings reads
 * three LiveData sources from the model (order info, pay text and order status) to set texts,
 * colours and visibilities. A long bit mask, shared under the object's lock, links these steps:
 * onFieldChange and setViewModel OR in one bit per changed source, and invalidateAll sets a bit
 * meaning everything. executeBindings snapshots and clears the mask, then rewrites only the view
 * groups whose source bits are set. LiveData observers are re-registered on every pass, so a model
 * that returns a new LiveData is picked up.
 */
package com.tellelia.heikeng.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Actorderfol;
import com.tellelia.heikeng.viewmodel.OrderDetailVModel;

import java.util.ArrayList;

/**
 * Keeps as its own final fields the views that are not passed to the OrderDetailBindingBase
 * constructor.
 */
public class OrderDetailBindingBaseImpl extends OrderDetailBindingBase {

    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and mapBindings stores each one
        // at the given index of the bindings array. Indices 39 to 41 must therefore match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 39);
        sViewsWithIds.put(R.id.img_close, 40);
        sViewsWithIds.put(R.id.order_recyclerview, 41);
    }

    // views
    private final TextView stateMsgText;
    private final TextView statusText;
    private final TextView totalFeeText;
    private final LinearLayout payInfoLayout;
    private final TextView orderSnText;
    private final TextView createTimeText;
    private final TextView couponText;
    private final TextView nameText;
    private final TextView mobileText;
    private final LinearLayout payLayout;
    private final TextView frontMoneyText;
    private final TextView extraText;
    private final TextView seatNameText;
    private final TextView seatLabelText;
    private final TextView refundTimeText;
    private final TextView refundReasonText;
    private final TextView activityStartText;
    private final TextView activityEndText;
    private final TextView totalMoneyText;
    private final TextView fishCountText;
    private final TextView remarkText;
    private final LinearLayout dataLayout;
    private final TextView sourceText;
    private final ImageView arrowImage;
    private final LinearLayout bottomLayout;
    private final TextView pondAddressText;
    private final QMUIRadiusImageView coverImage;
    private final TextView activityNameText;
    private final TextView pondNameText;
    private final TextView activityTimeText;
    private final TextView stateText;
    /**
     * Pending-change mask: 0x1 is the view model, 0x2 the order LiveData, 0x4 the pay-text
     * LiveData, 0x8 the status LiveData and 0x10 a full refresh. It starts with every bit set, so
     * hasPendingBindings is true until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public OrderDetailBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // 42 is the size of the bindings array, one slot for each view index from 0 to 41.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingBaseImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 4 is the number of local observable ids the base class tracks: the view model plus three
        // LiveData. Slots 33 to 38, 40, 0, 22, 41 and 39 go to the base class, and the remaining
        // slots are cast below.
        super(bindingComponent, root, 4
                , (QMUIRoundButton) bindings[38]
                , (QMUIRoundButton) bindings[37]
                , (QMUIRoundButton) bindings[36]
                , (QMUIRoundButton) bindings[35]
                , (QMUIRoundButton) bindings[34]
                , (QMUIRoundButton) bindings[33]
                , (ImageView) bindings[40]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[22]
                , (RecyclerView) bindings[41]
                , (TextView) bindings[39]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view, so no
        // layout tag value stays on the views.
        this.refundButton.setTag(null);
        this.deleteButton.setTag(null);
        this.payButton.setTag(null);
        this.tailPaymentButton.setTag(null);
        this.balanceButton.setTag(null);
        this.cancelButton.setTag(null);
        this.seatLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.stateMsgText = (TextView) bindings[1];
        this.stateMsgText.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.totalFeeText = (TextView) bindings[11];
        this.totalFeeText.setTag(null);
        this.payInfoLayout = (LinearLayout) bindings[12];
        this.payInfoLayout.setTag(null);
        this.orderSnText = (TextView) bindings[13];
        this.orderSnText.setTag(null);
        this.createTimeText = (TextView) bindings[14];
        this.createTimeText.setTag(null);
        this.couponText = (TextView) bindings[15];
        this.couponText.setTag(null);
        this.nameText = (TextView) bindings[16];
        this.nameText.setTag(null);
        this.mobileText = (TextView) bindings[17];
        this.mobileText.setTag(null);
        this.payLayout = (LinearLayout) bindings[18];
        this.payLayout.setTag(null);
        this.frontMoneyText = (TextView) bindings[19];
        this.frontMoneyText.setTag(null);
        this.extraText = (TextView) bindings[2];
        this.extraText.setTag(null);
        this.seatNameText = (TextView) bindings[20];
        this.seatNameText.setTag(null);
        this.seatLabelText = (TextView) bindings[21];
        this.seatLabelText.setTag(null);
        this.refundTimeText = (TextView) bindings[23];
        this.refundTimeText.setTag(null);
        this.refundReasonText = (TextView) bindings[24];
        this.refundReasonText.setTag(null);
        this.activityStartText = (TextView) bindings[25];
        this.activityStartText.setTag(null);
        this.activityEndText = (TextView) bindings[26];
        this.activityEndText.setTag(null);
        this.totalMoneyText = (TextView) bindings[27];
        this.totalMoneyText.setTag(null);
        this.fishCountText = (TextView) bindings[28];
        this.fishCountText.setTag(null);
        this.remarkText = (TextView) bindings[29];
        this.remarkText.setTag(null);
        this.dataLayout = (LinearLayout) bindings[3];
        this.dataLayout.setTag(null);
        this.sourceText = (TextView) bindings[30];
        this.sourceText.setTag(null);
        this.arrowImage = (ImageView) bindings[31];
        this.arrowImage.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[32];
        this.bottomLayout.setTag(null);
        this.pondAddressText = (TextView) bindings[4];
        this.pondAddressText.setTag(null);
        this.coverImage = (QMUIRadiusImageView) bindings[5];
        this.coverImage.setTag(null);
        this.activityNameText = (TextView) bindings[6];
        this.activityNameText.setTag(null);
        this.pondNameText = (TextView) bindings[7];
        this.pondNameText.setTag(null);
        this.activityTimeText = (TextView) bindings[8];
        this.activityTimeText.setTag(null);
        this.stateText = (TextView) bindings[9];
        this.stateText.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange case 0. A change reported with field id 0 marks the view-model
     * bit and returns true. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModel(OrderDetailVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same pattern for the order LiveData registered under local id 1. Bit 0x2 makes
     * executeBindings recompute every order-derived view.
     */
    private boolean onChangeOrderData(MutableLiveData<Actorderfol> OrderData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the pay-text LiveData under local id 2; bit 0x4 refreshes only the text of
     * extraText.
     */
    private boolean onChangeStringData(MutableLiveData<String> StringData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the status LiveData under local id 3; bit 0x8 refreshes only the visibility of
     * dataLayout.
     */
    private boolean onChangeTypeData(MutableLiveData<Integer> TypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the mask rather than ORing into it. 0x10 is part of every mask that
     * executeBindings tests (0x1f, 0x13, 0x15, 0x19), so a single pass rewrites all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that every writer uses.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id that was given to updateRegistration or
        // updateLiveDataRegistration; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderDetailVModel) object, fieldId);
            case 1:
                return onChangeOrderData((MutableLiveData<Actorderfol>) object, fieldId);
            case 2:
                return onChangeStringData((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeTypeData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the binding variable id of the view model
        if (41 == variableId) {
            setViewModel((OrderDetailVModel) variable);
        } else {
            // Any other variable id returns false, telling the caller the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model under local id 0 before storing it, so later notifications from the
     * model reach onChangeViewModel. Bit 0x1 alone refreshes all three view groups, because every
     * tested mask includes it.
     */
    public void setViewModel(OrderDetailVModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.ViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 41 to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the mask under the lock, so a change that arrives while views
            // are being written sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderDetailVModel ViewModel = this.ViewModel;
        // These defaults apply when the model or the order is missing: null texts, colour 0, and
        // visibility 0, which equals View.VISIBLE.
        String extraString = null;
        String activityEndString = null;
        int seatNameColor = 0;
        int seatLabelVisibility = 0;
        int arrowVisibility = 0;
        int fishCountVisibility = 0;
        String seatName = null;
        String refundTimeString = null;
        String pondAddress = null;
        String stateMsg = null;
        String activityName = null;
        int extraVisibility = 0;
        String tailPaymentString = null;
        String orderName = null;
        String frontMoneyString = null;
        int balanceVisibility = 0;
        String activityTimeString = null;
        String stateString = null;
        int bottomVisibility = 0;
        String refundReasonString = null;
        int tailPaymentVisibility = 0;
        String totalFeeString = null;
        String couponString = null;
        int couponVisibility = 0;
        String sourceString = null;
        String pondName = null;
        String orderSnString = null;
        int statusColor = 0;
        int startTimeVisibility = 0;
        int endTimeVisibility = 0;
        int payVisibility = 0;
        int dataLayoutVisibility = 0;
        String activityStartString = null;
        String totalMoneyString = null;
        String fishCountString = null;
        String coverUrl = null;
        int activityHiddenVisibility = 0;
        int seatNameVisibility = 0;
        int confirmVisibility = 0;
        String mobile = null;
        int cancelVisibility = 0;
        int refundVisibility = 0;
        int refundInfoVisibility = 0;
        String remarkString = null;
        String balanceString = null;
        String createTimeString = null;
        String payButtonString = null;

        // bits above 0x10 only record which branch each condition took
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x13 covers the view model, the order data and a full refresh; any of them
            // recomputes every order-derived value below.
            long orderDirty = dirtyFlags & 0x13L;
            if (orderDirty != 0L) {
                LiveData<Actorderfol> OrderData = null;
                if (ViewModel != null) {
                    OrderData = ViewModel.getOrderInfo();
                }
                // Observes the current order LiveData under local id 1. When it is null, the
                // previous observer for that id is dropped.
                updateLiveDataRegistration(1, OrderData);
                Actorderfol OrderDataGet = null;
                if (OrderData != null) {
                    OrderDataGet = OrderData.getValue();
                }
                String cancelTime = null;
                Integer actTypeValue = null;
                Actorderfol.FishpondBean fishpond = null;
                int seatType = 0;
                String couponMoney = null;
                String jiesuanMoney = null;
                String createTime = null;
                String fMark = null;
                String cancelInfo = null;
                String frontMoney = null;
                int state = 0;
                String fishNum = null;
                String refundFee = null;
                String laiyuan = null;
                String orderSn = null;
                String isPay = null;
                Actorderfol.ActiveBean activity = null;
                String totalFee = null;
                String couponId = null;
                // With no order value, every field stays null or 0, so state reads as 0 below.
                if (OrderDataGet != null) {
                    cancelTime = OrderDataGet.getCancel_time();
                    isPay = OrderDataGet.is_pay();
                    totalFee = OrderDataGet.getTotal_fee();
                    jiesuanMoney = OrderDataGet.getJiesuan_money();
                    createTime = OrderDataGet.getCreate_time();
                    mobile = OrderDataGet.getMobile();
                    actTypeValue = OrderDataGet.getAct_type();
                    fMark = OrderDataGet.getF_mark();
                    cancelInfo = OrderDataGet.getCancel_info();
                    fishpond = OrderDataGet.getFishpond();
                    seatName = OrderDataGet.getSeat_name();
                    stateMsg = OrderDataGet.getState_msg();
                    frontMoney = OrderDataGet.getFront_money();
                    activity = OrderDataGet.getActivity();
                    couponId = OrderDataGet.getCoupon_id();
                    state = OrderDataGet.getState();
                    fishNum = OrderDataGet.getFish_num();
                    orderName = OrderDataGet.getName();
                    refundFee = OrderDataGet.getRefund_fee();
                    laiyuan = OrderDataGet.getLaiyuan();
                    seatType = OrderDataGet.getSeat_type();
                    orderSn = OrderDataGet.getOrder_sn();
                    couponMoney = OrderDataGet.getCoupon_money();
                }
                // Labels are prefixed even when the value is null, which gives the label followed
                // by the text "null".
                refundTimeString = "退款时间：" + cancelTime;
                createTimeString = "订单时间：" + createTime;
                // safeUnbox turns a null act type into 0, so only an explicit 1 counts as an
                // activity order.
                int actType = ViewDataBinding.safeUnbox(actTypeValue);
                remarkString = "备注：" + fMark;
                refundReasonString = "退款原因：" + cancelInfo;
                boolean seatNameEmpty = TextUtils.isEmpty(seatName);
                frontMoneyString = frontMoney + "元";
                // Each state flag drives one group of views. For example, state 6 shows
                // tailPaymentButton and payLayout, while state 0 shows the pay button and
                // payInfoLayout but hides bottomLayout.
                boolean isState4 = state == 4;
                boolean isState6 = state == 6;
                boolean isState3 = state == 3;
                boolean isState0 = state == 0;
                boolean isState9 = state == 9;
                String fishNumString = "回鱼总数：" + fishNum;
                sourceString = "来源：" + laiyuan;
                orderSnString = "订单号：" + orderSn;
                couponString = "劵抵扣：-￥" + couponMoney;
                if (orderDirty != 0L) {
                    // Branch bits set here go only into the local copy of the mask, not the field.
                    dirtyFlags |= seatNameEmpty ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    dirtyFlags |= isState4 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    dirtyFlags |= isState6 ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    dirtyFlags |= isState3 ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    if (isState0) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    dirtyFlags |= isState9 ? 0x10000L : 0x8000L;
                }
                if (fishpond != null) {
                    pondAddress = fishpond.getAddress();
                    pondName = fishpond.getName();
                }
                // Button texts, colours and most visibilities come from view-model helpers that
                // receive raw order fields. Without a model they keep their defaults; for example,
                // cancelButton stays visible because its visibility is 0.
                if (ViewModel != null) {
                    tailPaymentString = ViewModel.getTailPaymentText(frontMoney, totalFee);
                    balanceString = ViewModel.getDepositText(frontMoney);
                    payButtonString = ViewModel.getPayButtonText(couponId);
                    couponVisibility = ViewModel.getDepositVisibility(couponId);
                    stateString = ViewModel.getTotalLabel(state);
                    extraVisibility = ViewModel.getEditVisibility(isPay, state);
                    seatNameColor = ViewModel.getHighlightColor(state);
                    statusColor = ViewModel.getStatusColor(state);
                    startTimeVisibility = ViewModel.getStatusVisibility(state);
                    endTimeVisibility = ViewModel.getRefundActionVisibility(state);
                    cancelVisibility = ViewModel.getCancelVisibility(state);
                    balanceVisibility = ViewModel.getBalanceVisibility(state, frontMoney, couponId);
                    totalFeeString = ViewModel.formatStatusText(state, totalFee, refundFee);
                    seatLabelVisibility = ViewModel.getRefundVisibility(seatType, seatName);
                    confirmVisibility = ViewModel.getConfirmVisibility(seatType, seatName);
                }
                String starTime = null;
                String endTime = null;
                ArrayList<String> images = null;
                if (activity != null) {
                    starTime = activity.getStar_time();
                    endTime = activity.getEnd_time();
                    images = activity.getImages();
                    activityName = activity.getName();
                }
                // Act type 1 shows fishCountText and hides statusText, totalMoneyText and
                // stateText; any other value does the reverse.
                boolean isActivity = actType == 1;
                seatNameVisibility = seatNameEmpty ? View.GONE : View.VISIBLE;
                arrowVisibility = isState4 ? View.VISIBLE : View.GONE;
                tailPaymentVisibility = isState6 ? View.VISIBLE : View.GONE;
                refundVisibility = isState3 ? View.VISIBLE : View.GONE;
                payVisibility = isState0 ? View.VISIBLE : View.GONE;
                bottomVisibility = isState0 ? View.GONE : View.VISIBLE;
                refundInfoVisibility = isState9 ? View.VISIBLE : View.GONE;
                // Example: fishNum "12" gives "回鱼总数：12斤 ", and with jiesuanMoney "30",
                // totalMoneyString becomes that text plus "30元".
                fishCountString = fishNumString + "斤 ";
                String activityTimePrefix = "时间：" + starTime;
                activityStartString = "活动开始时间：" + starTime;
                activityEndString = "活动结束时间：" + endTime;
                if ((dirtyFlags & 0x13L) != 0L) {
                    if (isActivity) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
                    }
                }
                // getFromList returns null for an index past the end, so an empty image list gives
                // a null cover URL.
                coverUrl = images != null ? ViewDataBinding.getFromList(images, 0) : null;
                fishCountVisibility = isActivity ? View.VISIBLE : View.GONE;
                activityHiddenVisibility = isActivity ? View.GONE : View.VISIBLE;
                totalMoneyString = fishCountString + jiesuanMoney + "元";
                // Joins start and end with one space; start S and end E give "时间：S E".
                activityTimeString = activityTimePrefix + " " + endTime;
            }
            // 0x15 covers the view model, the pay-text data and a full refresh.
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData<String> StringData = null;
                if (ViewModel != null) {
                    StringData = ViewModel.getPayText();
                }
                updateLiveDataRegistration(2, StringData);
                if (StringData != null) {
                    extraString = StringData.getValue();
                }
            }
            // 0x19 covers the view model, the status data and a full refresh. A null LiveData or
            // value unboxes to 0, so only status 2 hides dataLayout.
            long typeDirty = dirtyFlags & 0x19L;
            if (typeDirty != 0L) {
                LiveData<Integer> TypeData = null;
                if (ViewModel != null) {
                    TypeData = ViewModel.getOrderStatus();
                }
                updateLiveDataRegistration(3, TypeData);
                boolean isType2 = ViewDataBinding.safeUnbox(TypeData != null ? TypeData.getValue() : null) == 2;
                if (typeDirty != 0L) {
                    dirtyFlags |= isType2 ? 0x400000L : 0x200000L;
                }
                dataLayoutVisibility = isType2 ? View.GONE : View.VISIBLE;
            }
        }

        // Views are written only for the groups whose bits were set, using the values computed
        // earlier in this same pass.
        if ((dirtyFlags & 0x13L) != 0L) {
            this.refundButton.setVisibility(refundVisibility);
            this.deleteButton.setVisibility(refundInfoVisibility);
            TextViewBindingAdapter.setText(this.payButton, payButtonString);
            this.payButton.setVisibility(payVisibility);
            TextViewBindingAdapter.setText(this.tailPaymentButton, tailPaymentString);
            this.tailPaymentButton.setVisibility(tailPaymentVisibility);
            TextViewBindingAdapter.setText(this.balanceButton, balanceString);
            this.balanceButton.setVisibility(balanceVisibility);
            this.cancelButton.setVisibility(cancelVisibility);
            this.confirmButton.setVisibility(confirmVisibility);
            TextViewBindingAdapter.setText(this.stateMsgText, stateMsg);
            // The same status colour tints both statusText and totalFeeText.
            this.statusText.setTextColor(statusColor);
            this.statusText.setVisibility(activityHiddenVisibility);
            TextViewBindingAdapter.setText(this.totalFeeText, totalFeeString);
            this.totalFeeText.setTextColor(statusColor);
            this.payInfoLayout.setVisibility(payVisibility);
            TextViewBindingAdapter.setText(this.orderSnText, orderSnString);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeString);
            this.couponText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponText, couponString);
            TextViewBindingAdapter.setText(this.nameText, orderName);
            TextViewBindingAdapter.setText(this.mobileText, mobile);
            this.payLayout.setVisibility(tailPaymentVisibility);
            TextViewBindingAdapter.setText(this.frontMoneyText, frontMoneyString);
            // The visibility of extraText follows the order block, while its text follows the
            // pay-text block, so the two can refresh on different passes.
            this.extraText.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.seatNameText, seatName);
            this.seatNameText.setTextColor(seatNameColor);
            this.seatNameText.setVisibility(seatNameVisibility);
            this.seatLabelText.setVisibility(seatLabelVisibility);
            TextViewBindingAdapter.setText(this.refundTimeText, refundTimeString);
            // State 9 shows the refund time, the refund reason and deleteButton together.
            this.refundTimeText.setVisibility(refundInfoVisibility);
            TextViewBindingAdapter.setText(this.refundReasonText, refundReasonString);
            this.refundReasonText.setVisibility(refundInfoVisibility);
            TextViewBindingAdapter.setText(this.activityStartText, activityStartString);
            this.activityStartText.setVisibility(startTimeVisibility);
            TextViewBindingAdapter.setText(this.activityEndText, activityEndString);
            this.activityEndText.setVisibility(endTimeVisibility);
            TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyString);
            this.totalMoneyText.setVisibility(activityHiddenVisibility);
            TextViewBindingAdapter.setText(this.fishCountText, fishCountString);
            this.fishCountText.setVisibility(fishCountVisibility);
            TextViewBindingAdapter.setText(this.remarkText, remarkString);
            TextViewBindingAdapter.setText(this.sourceText, sourceString);
            this.arrowImage.setVisibility(arrowVisibility);
            this.bottomLayout.setVisibility(bottomVisibility);
            TextViewBindingAdapter.setText(this.pondAddressText, pondAddress);
            // Passes the first activity image URL to ImageBindingAdapter, with null as the third
            // argument.
            ImageBindingAdapter.loadImage(this.coverImage, coverUrl, null);
            TextViewBindingAdapter.setText(this.activityNameText, activityName);
            TextViewBindingAdapter.setText(this.pondNameText, pondName);
            TextViewBindingAdapter.setText(this.activityTimeText, activityTimeString);
            TextViewBindingAdapter.setText(this.stateText, stateString);
            this.stateText.setVisibility(activityHiddenVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.extraText, extraString);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // dataLayout is hidden only when the status value is 2, as computed above.
            this.dataLayout.setVisibility(dataLayoutVisibility);
        }
    }
}
