/*
 * Abstract binding for the user centre page. The constructor stores every tagged view of
 * fragment_home_my, then points a second set of fields at the same objects, and the static inflate
 * methods build the concrete subclass from the layout. The alias fields add no views: tvDesc and
 * tvName, for example, are one TextView, so text set through either shows in both. Only statusBar
 * is found by id rather than passed in.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HomeMyVModel;

/**
 * Binding base for fragment_home_my, the user centre page. The names the page implementation uses
 * for the tagged rows (ivAvatar, tvDesc, llWallet ...) are aliases of the row fields.
 */
public abstract class HomeMyBinding extends ViewDataBinding {

    public final QMUIRadiusImageView imgAvater;
    public final ImageView imgCode;
    public final ImageView ivSetting;
    public final LinearLayout ll;
    public final LinearLayout llActiveList;
    public final LinearLayout llActivePush;
    public final LinearLayout llCenter;
    public final LinearLayout llCoupon;
    public final LinearLayout llExtension;
    public final LinearLayout llFinishManage;
    public final LinearLayout llFishRecord;
    public final LinearLayout llManage;
    public final LinearLayout llManageData;
    public final LinearLayout llMyFollow;
    public final LinearLayout llMyOrder;
    public final LinearLayout llMyPromotion;
    public final LinearLayout llMyService;
    public final LinearLayout llMyShare;
    public final LinearLayout llOffline;
    public final LinearLayout llOrderAll;
    public final LinearLayout llOrderFour;
    public final LinearLayout llOrderOne;
    public final LinearLayout llOrderThree;
    public final LinearLayout llOrderTwo;
    public final LinearLayout llPondOwner;
    public final QMUIRoundLinearLayout llRecharge;
    public final LinearLayout llRedPacket;
    public final LinearLayout llTop;
    public final QMUIRoundLinearLayout llWithdrawal;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tv;
    public final TextView tvCall;
    public final TextView tvCode;
    public final TextView tvMoney;
    public final TextView tvName;
    public final QMUIRadiusImageView ivAvatar;
    public final TextView tvDesc;
    public final TextView tvLevel;
    public final TextView tvPhone;
    public final View llWallet;
    public final View llService;
    public final View llAbout;
    public final View llFeedback;
    public final View llInvite;
    public final View rlUserInfo;
    public final View llStats;
    public final LinearLayout llOrders;
    public final View statusBar;
    protected HomeMyVModel viewModel;

    protected HomeMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView imgAvater
        , ImageView imgCode
        , ImageView ivSetting
        , LinearLayout ll
        , LinearLayout llActiveList
        , LinearLayout llActivePush
        , LinearLayout llCenter
        , LinearLayout llCoupon
        , LinearLayout llExtension
        , LinearLayout llFinishManage
        , LinearLayout llFishRecord
        , LinearLayout llManage
        , LinearLayout llManageData
        , LinearLayout llMyFollow
        , LinearLayout llMyOrder
        , LinearLayout llMyPromotion
        , LinearLayout llMyService
        , LinearLayout llMyShare
        , LinearLayout llOffline
        , LinearLayout llOrderAll
        , LinearLayout llOrderFour
        , LinearLayout llOrderOne
        , LinearLayout llOrderThree
        , LinearLayout llOrderTwo
        , LinearLayout llPondOwner
        , QMUIRoundLinearLayout llRecharge
        , LinearLayout llRedPacket
        , LinearLayout llTop
        , QMUIRoundLinearLayout llWithdrawal
        , SwipeRefreshLayout refreshLayout
        , TextView tv
        , TextView tvCall
        , TextView tvCode
        , TextView tvMoney
        , TextView tvName
        ) {
        // The local field count tells ViewDataBinding how many observable slots the subclass may
        // register. This class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvater = imgAvater;
        this.imgCode = imgCode;
        this.ivSetting = ivSetting;
        this.ll = ll;
        this.llActiveList = llActiveList;
        this.llActivePush = llActivePush;
        this.llCenter = llCenter;
        this.llCoupon = llCoupon;
        this.llExtension = llExtension;
        this.llFinishManage = llFinishManage;
        this.llFishRecord = llFishRecord;
        this.llManage = llManage;
        this.llManageData = llManageData;
        this.llMyFollow = llMyFollow;
        this.llMyOrder = llMyOrder;
        this.llMyPromotion = llMyPromotion;
        this.llMyService = llMyService;
        this.llMyShare = llMyShare;
        this.llOffline = llOffline;
        this.llOrderAll = llOrderAll;
        this.llOrderFour = llOrderFour;
        this.llOrderOne = llOrderOne;
        this.llOrderThree = llOrderThree;
        this.llOrderTwo = llOrderTwo;
        this.llPondOwner = llPondOwner;
        this.llRecharge = llRecharge;
        this.llRedPacket = llRedPacket;
        this.llTop = llTop;
        this.llWithdrawal = llWithdrawal;
        this.refreshLayout = refreshLayout;
        this.tv = tv;
        this.tvCall = tvCall;
        this.tvCode = tvCode;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        // From here on each assignment reuses a constructor argument, so both names must stay in
        // step if a row view is renamed or removed: ivAvatar is imgAvater, tvLevel is tvMoney and
        // tvPhone is tvCall.
        this.ivAvatar = imgAvater;
        this.tvDesc = tvName;
        this.tvLevel = tvMoney;
        this.tvPhone = tvCall;
        // These aliases are typed as View, so code using llWallet, llService, llAbout and the rest
        // gets only View methods such as setOnClickListener, even though llWallet is the
        // QMUIRoundLinearLayout llRecharge.
        this.llWallet = llRecharge;
        this.llService = llActivePush;
        this.llAbout = llActiveList;
        this.llFeedback = llFinishManage;
        this.llInvite = llManage;
        this.rlUserInfo = llExtension;
        this.llStats = llManageData;
        // llOrders keeps the LinearLayout type of ll. It is the only alias besides ivAvatar and
        // the TextViews that is not widened to View.
        this.llOrders = ll;
        // findViewById searches the inflated tree under _root. If fragment_home_my holds no view
        // with id status_bar, the field is null, so callers must check before use.
        this.statusBar = _root.findViewById(R.id.status_bar);
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless one was installed.
     */
    public static HomeMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is for callers that need a specific binding component, and the one-argument
     * form forwards here.
     */
    @Deprecated
    public static HomeMyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root comes back detached and
        // gets no layout params from a container. The cast relies on the binding for
        // fragment_home_my being a HomeMyBinding.
        return (HomeMyBinding) inflateInternal(inflater, R.layout.fragment_home_my, null, false, bindingComponent);
    }
}
