/*
 * Binds one ListUser row to its child views and the root layout: user fields supply texts, an
 * avatar URL and empty-or-not visibilities, while a MatchListVModel turns user fields into colors,
 * labels and visibilities. setUser and setViewModel each set a dirty bit and request a rebind. The
 * view model is also registered, so its whole-object change notifications set the same bit.
 * executeBindings takes and clears the bits, rebuilds user-only values when the user or a full
 * invalidate is pending, and rebuilds view-model-derived values whenever any bit is pending. It
 * then applies the two groups in separate passes.
 */
package com.tellelia.heikeng.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.MatchListVModel;

public class UserInfoBinding extends ItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * 0x1 marks a view model change, 0x2 a user change and 0x4 a full invalidate. Starting at -1
     * sets every bit, so the binding reports pending work before its first bind.
     */
    private long mDirtyFlags = -1L;

    private final QMUIRadiusImageView avatarView;
    private final TextView seatView;
    private final TextView huiyuView;
    private final LinearLayout couponLayout;
    private final TextView couponMoneyView;
    private final LinearLayout hongbaoLayout;
    private final TextView hongbaoMoneyView;
    private final TextView remarkView;
    private final TextView payView;
    private final ImageView dingyueView;
    private final TextView nameView;
    private final TextView stateView;
    private final ImageView guanjunView;
    private final TextView jisuanView;
    private final TextView mobileView;
    private final TextView daochangTimeView;
    private final TextView noSeatView;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // img_operation has no binding expression, so it is found by id and placed in slot 18 of
        // the 19-slot array. The other slots come from tagged views, with slot 0 being the root.
        sViewsWithIds.put(R.id.img_operation, 18);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the id-mapped image and the root LinearLayout, which it then exposes
        // as llUser.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.llUser.setTag(null);
        this.avatarView = (QMUIRadiusImageView) bindings[1];
        this.avatarView.setTag(null);
        this.seatView = (TextView) bindings[10];
        this.seatView.setTag(null);
        this.huiyuView = (TextView) bindings[11];
        this.huiyuView.setTag(null);
        this.couponLayout = (LinearLayout) bindings[12];
        this.couponLayout.setTag(null);
        this.couponMoneyView = (TextView) bindings[13];
        this.couponMoneyView.setTag(null);
        this.hongbaoLayout = (LinearLayout) bindings[14];
        this.hongbaoLayout.setTag(null);
        this.hongbaoMoneyView = (TextView) bindings[15];
        this.hongbaoMoneyView.setTag(null);
        this.remarkView = (TextView) bindings[16];
        this.remarkView.setTag(null);
        this.payView = (TextView) bindings[17];
        this.payView.setTag(null);
        this.dingyueView = (ImageView) bindings[2];
        this.dingyueView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.stateView = (TextView) bindings[4];
        this.stateView.setTag(null);
        this.guanjunView = (ImageView) bindings[5];
        this.guanjunView.setTag(null);
        this.jisuanView = (TextView) bindings[6];
        this.jisuanView.setTag(null);
        this.mobileView = (TextView) bindings[7];
        this.mobileView.setTag(null);
        this.daochangTimeView = (TextView) bindings[8];
        this.daochangTimeView.setTag(null);
        this.noSeatView = (TextView) bindings[9];
        this.noSeatView.setTag(null);
        setRootTag(root);
        // Only 0x4 is set here. It falls inside both the 0x6 and 0x7 masks, so the first bind
        // fills every view even before setUser or setViewModel runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 41 go to setUser and setViewModel; any other id returns false.
        if (14 == variableId) {
            setUser((ListUser) variable);
        } else if (41 == variableId) {
            setViewModel((MatchListVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable ListUser User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 14 that setVariable maps to the user.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MatchListVModel ViewModel) {
        // Registering at local field 0 routes the view model's change callbacks to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 lies only in the 0x7 mask, so a view model change reruns the color, label
            // and visibility pass without touching the user-only views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MatchListVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MatchListVModel ViewModel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                // Only whole-object notifications count; a specific property id returns false and
                // leaves the views as they are.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during the bind keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListUser user = this.user;
        MatchListVModel viewModel = this.viewModel;
        String displayText = null;
        int userDingyueIsEmptyViewVISIBLE = 0;
        int userIsGuanjunInt1ViewVISIBLE = 0;
        String userCouponMoneyJavaLangR = null;
        int huiyuColor = 0;
        int stateVisibility = 0;
        int couponVisibility = 0;
        String userAvatar = null;
        String userMobile = null;
        String remarkText = null;
        String userName = null;
        String hongbaoText = null;
        String huiyuText = null;
        int payVisibility = 0;
        int hongbaoVisibility = 0;
        int userMarkIsEmptyViewVISIBLE = 0;
        int noSeatColor = 0;
        String stateText = null;
        int userDaochangTimeIsEmptyVi = 0;
        int userSeatNameIsEmptyViewVISIBLE = 0;
        int userSeatNameIsEmptyViewGON = 0;
        String userDaochangTime = null;
        int userIsJisuanInt1ViewGONEViewVISIBLE = 0;
        int textColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // User-only values are rebuilt only for a user change or a full invalidate (0x6). A
            // pure view model change skips them, and the pass that applies them is gated by the
            // same mask.
            if ((dirtyFlags & 0x6L) != 0) {
                String userDingyue = null;
                String userMark = null;
                String userSeatName = null;
                int userIsGuanjun = 0;
                String userCouponMoney = null;
                // With a null user every getter is skipped, so the strings stay null and the
                // numbers 0. TextUtils.isEmpty treats null as empty, which hides the seat, remark,
                // dingyue icon and daochang time, and shows the no-seat view.
                if (user != null) {
                    userAvatar = user.getAvatar();
                    userDaochangTime = user.getDaochang_time();
                    userMobile = user.getMobile();
                    userDingyue = user.getDingyue();
                    userMark = user.getF_mark();
                    userSeatName = user.getSeat_name();
                    userIsGuanjun = user.is_guanjun();
                    userCouponMoney = user.getCoupon_money();
                    userName = user.getName();
                }

                boolean userDaochangTimeIsEmpty = TextUtils.isEmpty(userDaochangTime);
                boolean userDingyueIsEmpty = TextUtils.isEmpty(userDingyue);
                // String concatenation turns a null mark into the text null after the prefix, but
                // the remark view is then hidden because the mark counts as empty.
                remarkText = "备注：" + userMark;
                boolean userMarkIsEmpty = TextUtils.isEmpty(userMark);
                displayText = "钓位:" + userSeatName;
                boolean userSeatNameIsEmpty = TextUtils.isEmpty(userSeatName);
                boolean userIsGuanjunInt1 = (userIsGuanjun == 1);
                // A coupon money of "5" becomes "-5" here and "-5元" once the suffix is added
                // below.
                String userCouponMoneyJavaLangRLangR = "-" + userCouponMoney;

                if ((dirtyFlags & 0x6L) != 0) {
                    if (userDaochangTimeIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (userDingyueIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (userMarkIsEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (userSeatNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (userIsGuanjunInt1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                userDaochangTimeIsEmptyVi = userDaochangTimeIsEmpty ? View.GONE : View.VISIBLE;
                userDingyueIsEmptyViewVISIBLE = userDingyueIsEmpty ? View.GONE : View.VISIBLE;
                userMarkIsEmptyViewVISIBLE = userMarkIsEmpty ? View.GONE : View.VISIBLE;
                // The seat text and the no-seat placeholder use opposite mappings, so exactly one
                // of the two is visible for any seat name.
                userSeatNameIsEmptyViewGON = userSeatNameIsEmpty ? View.GONE : View.VISIBLE;
                // the placeholder view is shown only when there is no seat
                userSeatNameIsEmptyViewVISIBLE = userSeatNameIsEmpty ? View.VISIBLE : View.GONE;
                // Only an is_guanjun value of exactly 1 shows the icon; 0, 2 or any other value
                // hides it.
                userIsGuanjunInt1ViewVISIBLE = userIsGuanjunInt1 ? View.VISIBLE : View.GONE;
                userCouponMoneyJavaLangR = userCouponMoneyJavaLangRLangR + "元";
            }

            // These fields are read on every pass with any bit set, because the view model outputs
            // below depend on them even when only the view model changed.
            String userCouponId = null;
            String userIsPay = null;
            String userHongbaoMoney = null;
            int userIsJisuan = 0;
            int userState = 0;
            String userHuiyu = null;
            if (user != null) {
                userCouponId = user.getCoupon_id();
                userIsPay = user.is_pay();
                userHongbaoMoney = user.getHongbao_money();
                userIsJisuan = user.is_jisuan();
                userState = user.getState();
                userHuiyu = user.getHuiyu();
            }

            // A null view model leaves colors at 0, which is fully transparent, and visibilities
            // at 0, which equals View.VISIBLE. The coupon, hongbao and pay layouts and the state
            // view then stay shown, with an empty state text.
            if (viewModel != null) {
                couponVisibility = viewModel.getFeeVisibility(userCouponId);
                payVisibility = viewModel.getUnpaidVisibility(userIsPay);
                hongbaoVisibility = viewModel.getPayVisibility(userHongbaoMoney);
                huiyuColor = viewModel.getPriceColor(userIsJisuan);
                noSeatColor = viewModel.getFeeColor(userIsJisuan);
                textColor = viewModel.getTextColorByState(userIsJisuan);
                stateText = viewModel.getStateLabel(userState);
                stateVisibility = viewModel.getVisibilityByState(userIsPay, userState);
                huiyuText = viewModel.formatHuiyu(userHuiyu);
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // A null hongbao money yields "null元". Whether the hongbao layout shows is decided
                // separately by getPayVisibility.
                hongbaoText = userHongbaoMoney + "元";
                // is_jisuan is compared with 1 here to set visibility, while the same raw value is
                // passed to the view model to pick colors.
                boolean userIsJisuanInt1 = (userIsJisuan == 1);
                userIsJisuanInt1ViewGONEViewVISIBLE = userIsJisuanInt1 ? View.VISIBLE : View.GONE;
                if (userIsJisuanInt1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // First pass: the avatar, texts and visibilities that depend only on the user.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarView, userAvatar, null);
            TextViewBindingAdapter.setText(this.seatView, displayText);
            this.seatView.setVisibility(userSeatNameIsEmptyViewGON);
            TextViewBindingAdapter.setText(this.couponMoneyView, userCouponMoneyJavaLangR);
            TextViewBindingAdapter.setText(this.hongbaoMoneyView, hongbaoText);
            TextViewBindingAdapter.setText(this.remarkView, remarkText);
            this.remarkView.setVisibility(userMarkIsEmptyViewVISIBLE);
            this.dingyueView.setVisibility(userDingyueIsEmptyViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameView, userName);
            this.guanjunView.setVisibility(userIsGuanjunInt1ViewVISIBLE);
            this.jisuanView.setVisibility(userIsJisuanInt1ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mobileView, userMobile);
            TextViewBindingAdapter.setText(this.daochangTimeView, userDaochangTime);
            this.daochangTimeView.setVisibility(userDaochangTimeIsEmptyVi);
            this.noSeatView.setVisibility(userSeatNameIsEmptyViewVISIBLE);
        }
        // Second pass: view-model-derived colors, labels and visibilities. It runs for any pending
        // bit. The name and seat views share textColor, and the no-seat view takes noSeatColor
        // here while its visibility comes from the first pass.
        if ((dirtyFlags & 0x7L) != 0) {
            this.seatView.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.huiyuView, huiyuText);
            this.huiyuView.setTextColor(huiyuColor);
            this.couponLayout.setVisibility(couponVisibility);
            this.hongbaoLayout.setVisibility(hongbaoVisibility);
            this.payView.setVisibility(payVisibility);
            this.nameView.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.stateView, stateText);
            this.stateView.setVisibility(stateVisibility);
            this.noSeatView.setTextColor(noSeatColor);
        }
    }
}
