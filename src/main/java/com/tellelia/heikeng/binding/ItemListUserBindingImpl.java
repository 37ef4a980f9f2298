/*
 * Fills one personnel list row from two inputs, a ListUser and a PersonnelVModel, and rebinds when
 * either is replaced or when the view model reports a whole-object change. The setters,
 * invalidateAll and the view-model listener only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, derives texts and visibilities from the
 * user alone, and derives colors, visibilities and a state label by passing user fields through
 * the view model. It then writes to the views. Each block of work and each batch of view writes
 * runs only when its mask matches, so a view-model-only change skips the user-only writes.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.PersonnelVModel;

/**
 * Binds one list row. Dirty bits: 0x1 is the view model, 0x2 is the list user, and 0x4 is the full
 * rebind from invalidateAll. Mask 0x6 covers the user's own fields; 0x7 also covers anything derived
 * through the view model.
 */
public class ItemListUserBindingImpl extends ItemListUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the one view that no expression touches; mapBindings puts it in slot 20 of the 21-slot
     * array, and the constructor hands it to the superclass rather than keeping a field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_operation, 20);
    }
    private final QMUIRadiusImageView avatarView;
    private final TextView totalFeeText;
    private final TextView feeLabel;
    private final TextView seatNameText;
    private final TextView moneyText;
    private final LinearLayout couponLayout;
    private final TextView couponMoneyText;
    private final LinearLayout hongbaoLayout;
    private final TextView hongbaoText;
    private final TextView remarkText;
    private final TextView hongbaoLabel;
    private final ImageView dingyueIcon;
    private final TextView nameText;
    private final TextView stateText;
    private final ImageView guanjunIcon;
    private final TextView jisuanText;
    private final TextView mobileText;
    private final TextView daochangTimeText;
    private final TextView statusLabel;
    /**
     * This starts with every bit set so that nothing reads as clean before invalidateAll runs.
     * invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemListUserBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 21 is the number of slots mapBindings fills: the root layout at 0, the bound views
        // at 1 to 19 and the operation image at 20.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ItemListUserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The 1 reserves one observed local field, index 0, which setViewModel registers and
        // onFieldChange routes.
        super(bindingComponent, view, 1
                , (ImageView) objs[20]
                , (LinearLayout) objs[0]
        );
        this.mLayout.setTag(null);
        this.avatarView = (QMUIRadiusImageView) objs[1];
        this.avatarView.setTag(null);
        this.totalFeeText = (TextView) objs[10];
        this.totalFeeText.setTag(null);
        this.feeLabel = (TextView) objs[11];
        this.feeLabel.setTag(null);
        this.seatNameText = (TextView) objs[12];
        this.seatNameText.setTag(null);
        this.moneyText = (TextView) objs[13];
        this.moneyText.setTag(null);
        this.couponLayout = (LinearLayout) objs[14];
        this.couponLayout.setTag(null);
        this.couponMoneyText = (TextView) objs[15];
        this.couponMoneyText.setTag(null);
        this.hongbaoLayout = (LinearLayout) objs[16];
        this.hongbaoLayout.setTag(null);
        this.hongbaoText = (TextView) objs[17];
        this.hongbaoText.setTag(null);
        this.remarkText = (TextView) objs[18];
        this.remarkText.setTag(null);
        this.hongbaoLabel = (TextView) objs[19];
        this.hongbaoLabel.setTag(null);
        this.dingyueIcon = (ImageView) objs[2];
        this.dingyueIcon.setTag(null);
        this.nameText = (TextView) objs[3];
        this.nameText.setTag(null);
        this.stateText = (TextView) objs[4];
        this.stateText.setTag(null);
        this.guanjunIcon = (ImageView) objs[5];
        this.guanjunIcon.setTag(null);
        this.jisuanText = (TextView) objs[6];
        this.jisuanText.setTag(null);
        this.mobileText = (TextView) objs[7];
        this.mobileText.setTag(null);
        this.daochangTimeText = (TextView) objs[8];
        this.daochangTimeText.setTag(null);
        this.statusLabel = (TextView) objs[9];
        this.statusLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a change reported with field id 0 marks the view model dirty; a change reported for any
     * single named property returns false and is not treated as a change here.
     */
    private boolean onChangeViewModel(PersonnelVModel viewModel, int fieldId) {
        // field id 0 stands for a change of the whole view model
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 carries the list user and id 41 the view model; any other id returns false so the
        // caller sees it was not handled.
        if (14 == variableId) {
            setListUser((ListUser) variable);
        } else if (41 == variableId) {
            setViewModel((PersonnelVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListUser(ListUser ListUser) {
        this.mListUser = ListUser;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike the view model, the list user is not registered for observation, so changes
        // inside an existing ListUser only show after setListUser or invalidateAll is called
        // again.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PersonnelVModel ViewModel) {
        // Registering before storing the field moves the listener from the old view model to the
        // new one, so later changes reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, but 0x4 matches both the 0x6
            // and 0x7 masks, so every block in executeBindings still runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the view model, is observed; any other index is ignored and
                // returns false.
                return onChangeViewModel((PersonnelVModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a setter that fires during
        // this pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListUser listUser = mListUser;
        PersonnelVModel viewModel = mViewModel;
        String listUserAvatar = null;
        String listUserDaochangTime = null;
        String listUserMobile = null;
        String listUserName = null;
        String listUserTotalFeeYuan = null;
        String listUserSeatNameText = null;
        String listUserFMarkBeizhu = null;
        String listUserCouponMoneyYuan = null;
        String listUserFishNumMoney = null;
        String listUserHongbaoMoneyYuan = null;
        int listUserDaochangTimeVisibility = 0;
        int listUserDingyueVisibility = 0;
        int listUserFMarkVisibility = 0;
        int listUserSeatNameVisibility = 0;
        int listUserSeatNameEmptyVisibility = 0;
        int listUserIsGuanjunVisibility = 0;
        int listUserIsJisuanVisibility = 0;
        int viewModelCouponVisibility = 0;
        int viewModelPayVisibility = 0;
        int viewModelHongbaoVisibility = 0;
        int viewModelMoneyColor = 0;
        int viewModelFeeColor = 0;
        int viewModelTextColor = 0;
        String viewModelStateDesc = null;
        int viewModelStateVisibility = 0;
        // The user block runs when the list user was set or on a full rebind; a view-model-only
        // change (0x1) leaves every string and user visibility at its default, and the 0x6 writes
        // below are skipped.
        long jDirtyFlags = dirtyFlags & 0x6L;
        if (jDirtyFlags != 0) {
            String listUserMoney = null;
            String listUserDingyue = null;
            String listUserFMark = null;
            String listUserSeatName = null;
            String listUserTotalFee = null;
            int listUserIsGuanjun = 0;
            String listUserCouponMoney = null;
            String listUserFishNum = null;
            // With a null user every getter result stays null or 0, so the empty checks below all
            // come out true.
            if (listUser != null) {
                listUserAvatar = listUser.getAvatar();
                listUserDaochangTime = listUser.getDaochang_time();
                listUserMoney = listUser.getMoney();
                listUserMobile = listUser.getMobile();
                listUserDingyue = listUser.getDingyue();
                listUserFMark = listUser.getF_mark();
                listUserSeatName = listUser.getSeat_name();
                listUserTotalFee = listUser.getTotal_fee();
                listUserIsGuanjun = listUser.is_guanjun();
                listUserCouponMoney = listUser.getCoupon_money();
                listUserName = listUser.getName();
                listUserFishNum = listUser.getFish_num();
            }
            boolean listUserDaochangTimeEmpty = TextUtils.isEmpty(listUserDaochangTime);
            boolean listUserDingyueEmpty = TextUtils.isEmpty(listUserDingyue);
            // Concatenation turns a null field into the text null, so a row without a remark still
            // builds a label, though its visibility hides it.
            listUserFMarkBeizhu = "备注：" + listUserFMark;
            boolean listUserFMarkEmpty = TextUtils.isEmpty(listUserFMark);
            listUserSeatNameText = "钓位:" + listUserSeatName;
            boolean listUserSeatNameEmpty = TextUtils.isEmpty(listUserSeatName);
            // For a total fee of 30 the text becomes 30元.
            listUserTotalFeeYuan = listUserTotalFee + "元";
            boolean listUserIsGuanjunOne = listUserIsGuanjun == 1;
            String listUserCouponMoneyMinus = "-" + listUserCouponMoney;
            String listUserFishNumHuiyu = "回鱼：" + listUserFishNum;
            if (jDirtyFlags != 0) {
                dirtyFlags |= listUserDaochangTimeEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= listUserDingyueEmpty ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= listUserFMarkEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= listUserSeatNameEmpty ? 0x10L : 0x8L;
                dirtyFlags |= listUserSeatNameEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= listUserIsGuanjunOne ? 0x100L : 0x80L;
            }
            // 8 hides a view (View.GONE), 0 shows it (View.VISIBLE)
            listUserDaochangTimeVisibility = listUserDaochangTimeEmpty ? 8 : 0;
            listUserDingyueVisibility = listUserDingyueEmpty ? 8 : 0;
            listUserFMarkVisibility = listUserFMarkEmpty ? 8 : 0;
            listUserSeatNameVisibility = listUserSeatNameEmpty ? 8 : 0;
            // This one is inverted: with an empty seat name the seat text is hidden and feeLabel
            // is shown instead, and with a seat name the reverse.
            listUserSeatNameEmptyVisibility = listUserSeatNameEmpty ? 0 : 8;
            listUserIsGuanjunVisibility = listUserIsGuanjunOne ? 0 : 8;
            listUserCouponMoneyYuan = listUserCouponMoneyMinus + "元";
            // With fish_num 5 and money 20 the row reads 回鱼：5斤/20元.
            String listUserFishNumJin = listUserFishNumHuiyu + "斤/";
            String listUserFishNumJinMoney = listUserFishNumJin + listUserMoney;
            listUserFishNumMoney = listUserFishNumJinMoney + "元";
        }
        // This block also runs when only the view model changed, because the user fields must be
        // passed through the new view model again.
        long jDirtyFlags1 = dirtyFlags & 0x7L;
        if (jDirtyFlags1 != 0) {
            String listUserCouponId = null;
            String listUserIsPay = null;
            String listUserHongbaoMoney = null;
            int listUserIsJisuan = 0;
            int listUserState = 0;
            if (listUser != null) {
                listUserCouponId = listUser.getCoupon_id();
                listUserIsPay = listUser.is_pay();
                listUserHongbaoMoney = listUser.getHongbao_money();
                listUserIsJisuan = listUser.is_jisuan();
                listUserState = listUser.getState();
            }
            // Without a view model all these stay 0: the two layouts and the state text become
            // visible, and the colors become 0, which Android reads as fully transparent.
            if (viewModel != null) {
                viewModelCouponVisibility = viewModel.seatVisibilityByAmount(listUserCouponId);
                viewModelPayVisibility = viewModel.hideIfNotOne(listUserIsPay);
                viewModelHongbaoVisibility = viewModel.amountVisibility(listUserHongbaoMoney);
                viewModelMoneyColor = viewModel.priceColor(listUserIsJisuan);
                viewModelFeeColor = viewModel.colorForPending(listUserIsJisuan);
                viewModelTextColor = viewModel.colorForState(listUserIsJisuan);
                // stateLabel turns the numeric state into the text shown in stateText, and
                // battleVisibility decides from both is_pay and state whether that text shows.
                viewModelStateDesc = viewModel.stateLabel(listUserState);
                viewModelStateVisibility = viewModel.battleVisibility(listUserIsPay, listUserState);
            }
            // The hongbao text and the jisuan visibility are derived here from fields read in this
            // block, but they are written only in the 0x6 block below, so a view-model-only pass
            // leaves both untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                listUserHongbaoMoneyYuan = listUserHongbaoMoney + "元";
                boolean listUserIsJisuanOne = listUserIsJisuan == 1;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= listUserIsJisuanOne ? 0x400L : 0x200L;
                }
                listUserIsJisuanVisibility = listUserIsJisuanOne ? 0 : 8;
            }
        }
        // Skipped on a view-model-only pass, leaving these views with whatever the last user pass
        // wrote.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(avatarView, listUserAvatar, null);
            TextViewBindingAdapter.setText(totalFeeText, listUserTotalFeeYuan);
            feeLabel.setVisibility(listUserSeatNameEmptyVisibility);
            TextViewBindingAdapter.setText(seatNameText, listUserSeatNameText);
            seatNameText.setVisibility(listUserSeatNameVisibility);
            TextViewBindingAdapter.setText(moneyText, listUserFishNumMoney);
            TextViewBindingAdapter.setText(couponMoneyText, listUserCouponMoneyYuan);
            TextViewBindingAdapter.setText(hongbaoText, listUserHongbaoMoneyYuan);
            TextViewBindingAdapter.setText(remarkText, listUserFMarkBeizhu);
            remarkText.setVisibility(listUserFMarkVisibility);
            dingyueIcon.setVisibility(listUserDingyueVisibility);
            TextViewBindingAdapter.setText(nameText, listUserName);
            guanjunIcon.setVisibility(listUserIsGuanjunVisibility);
            jisuanText.setVisibility(listUserIsJisuanVisibility);
            TextViewBindingAdapter.setText(mobileText, listUserMobile);
            TextViewBindingAdapter.setText(daochangTimeText, listUserDaochangTime);
            daochangTimeText.setVisibility(listUserDaochangTimeVisibility);
        }
        // Colors and view-model visibilities are written on every pass, so totalFeeText, feeLabel
        // and seatNameText get a color from here and their text or visibility from the user pass.
        if ((dirtyFlags & 0x7L) != 0) {
            totalFeeText.setTextColor(viewModelFeeColor);
            feeLabel.setTextColor(viewModelFeeColor);
            seatNameText.setTextColor(viewModelTextColor);
            moneyText.setTextColor(viewModelMoneyColor);
            couponLayout.setVisibility(viewModelCouponVisibility);
            hongbaoLayout.setVisibility(viewModelHongbaoVisibility);
            hongbaoLabel.setVisibility(viewModelPayVisibility);
            nameText.setTextColor(viewModelTextColor);
            TextViewBindingAdapter.setText(stateText, viewModelStateDesc);
            stateText.setVisibility(viewModelStateVisibility);
            statusLabel.setTextColor(viewModelTextColor);
        }
    }
}
