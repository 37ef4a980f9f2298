/*
 * Binds this layout to a HomeMyVModel. The user LiveData drives the avatar, the name, a balance
 * text from formatBalance, an activity count and the visibility of a set of sections; a contact
 * LiveData drives one prefixed text. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes the bits and refreshes only the affected views. Bit
 * 0x1 is the user LiveData, 0x2 the view model, 0x4 the contact LiveData and 0x8 a full
 * invalidation, so mask 0xb selects the user path and mask 0xe the contact path.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.User;

public class MyPageBinding extends HomeMyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places the views listed here in slots 16 to 37 of the bindings array by id; mapBindings
        // fills the lower slots from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.ll_top, 17);
        sViewsWithIds.put(R.id.tv, 18);
        sViewsWithIds.put(R.id.tv_code, 19);
        sViewsWithIds.put(R.id.img_code, 20);
        sViewsWithIds.put(R.id.iv_setting, 21);
        sViewsWithIds.put(R.id.ll_center, 22);
        sViewsWithIds.put(R.id.ll_withdrawal, 23);
        sViewsWithIds.put(R.id.ll_order_one, 24);
        sViewsWithIds.put(R.id.ll_order_two, 25);
        sViewsWithIds.put(R.id.ll_order_three, 26);
        sViewsWithIds.put(R.id.ll_order_four, 27);
        sViewsWithIds.put(R.id.ll_order_all, 28);
        sViewsWithIds.put(R.id.ll_my_service, 29);
        sViewsWithIds.put(R.id.ll_offline, 30);
        sViewsWithIds.put(R.id.ll_my_share, 31);
        sViewsWithIds.put(R.id.ll_my_follow, 32);
        sViewsWithIds.put(R.id.ll_my_order, 33);
        sViewsWithIds.put(R.id.ll_my_promotion, 34);
        sViewsWithIds.put(R.id.ll_fish_record, 35);
        sViewsWithIds.put(R.id.ll_coupon, 36);
        sViewsWithIds.put(R.id.ll_pond_owner, 37);
    }

    /**
     * Holds bindings[8], whatever its name; it shows the user's activity_num.
     */
    private final android.widget.TextView mboundView10;
    // Invalidate flag for Databinding support.
    private long mDirtyFlags = -1L;
    // views for binding
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mUserLayout;
    /**
     * Visible only when the user type is not 1, the reverse of every other type-driven view here.
     */
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mDriverLayout;

    public MyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, covering every index from 0 to 37 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));

    }

    private MyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields: 0 is the user LiveData, 1 the view model
        // and 2 the contact LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[37]
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[23]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags that only served to locate bound views are cleared once the views are stored in
        // fields.
        this.ivAvatar.setTag(null);
        this.llOrders.setTag(null);
        this.llWallet.setTag(null);
        this.llRedPacket.setTag(null);
        this.llService.setTag(null);
        this.llAbout.setTag(null);
        this.llFeedback.setTag(null);
        this.llInvite.setTag(null);
        this.rlUserInfo.setTag(null);
        this.llStats.setTag(null);
        this.mDriverLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[14];
        this.mDriverLayout.setTag(null);
        this.mUserLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5];
        this.mUserLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[8];
        this.mboundView10.setTag(null);
        this.tvPhone.setTag(null);
        this.tvLevel.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x8 and so binds both the user and contact paths.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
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
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.HomeMyVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model as observable field 1, replacing any earlier one, marks bit 0x2 and
     * requests a rebind that re-reads getUserLiveData and getContact. A null model leaves the user
     * texts null, hides the type-dependent sections apart from mDriverLayout, and leaves only the
     * contact prefix.
     */
    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.HomeMyVModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((MutableLiveData<User>) object, fieldId);
            case 1:
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.HomeMyVModel) object, fieldId);
            case 2:
                return onChangeServiceText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(MutableLiveData<User> User, int fieldId) {
        // Only whole-object changes (BR._all), the id a LiveData update reports, set the bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.HomeMyVModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 holds the view model's contact LiveData; a change to it marks bit 0x4.
     */
    private boolean onChangeServiceText(MutableLiveData<String> ServiceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that changes arriving during this pass set new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String avatar = null;
        int viewModelVisibleLiveDataUserTypeInt01 = 0;
        com.tellelia.heikeng.viewmodel.HomeMyVModel viewModel = this.viewModel;
        int viewModelVisibleLiveDataUserTypeInt0 = 0;
        java.lang.String viewModelFormatBalanceLiveDataUserMoneyLiveDataUserFrozen = null;
        java.lang.String activity_numbindingUtilsGetActivitySumLiveDataUserActivity_num = null;
        java.lang.String serviceTextAndroidStringServiceText = null;
        java.lang.String livedataUserName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // User path: runs for the user LiveData, the view model or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {
                LiveData<User> viewModelUserLiveData = null;
                User userLiveData = null;
                int livedataUserType = 0;
                java.lang.String livedataUserFrozen = null;
                java.lang.String livedataUserMoney = null;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUserLiveData = viewModel.getUserLiveData();
                }
                // Points observation of field 0 at the current user LiveData, or stops it when the
                // view model is null.
                updateLiveDataRegistration(0, viewModelUserLiveData);
                if (viewModelUserLiveData != null) {
                    // read viewModel.user.getValue()
                    userLiveData = viewModelUserLiveData.getValue();
                }

                // With no user value, type stays 0 and every string stays null, which counts as
                // not type 1 below.
                if (userLiveData != null) {
                    livedataUserType = userLiveData.type;
                    livedataUserName = userLiveData.name;
                    livedataUserFrozen = userLiveData.frozen;
                    avatar = userLiveData.avatar();
                    livedataUserMoney = userLiveData.money;
                    activity_numbindingUtilsGetActivitySumLiveDataUserActivity_num = userLiveData.activity_num;
                }

                // read viewModel.user.getValue().type==1
                boolean jsonInt1 = livedataUserType == 1;
                // The comparison picks the two visibility values set below. Type 1 gives 8
                // (View.GONE) for mDriverLayout and 0 (View.VISIBLE) for the other sections; type
                // 0 or a missing user gives the reverse.
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= jsonInt1 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= jsonInt1 ? 0x10L : 0x20L;
                }
                // formatBalance is called only when a view model is present, possibly with null
                // money and frozen; without a view model the level text gets null.
                if (viewModel != null) {
                    // read viewModel.formatBalance(money, frozen)
                    viewModelFormatBalanceLiveDataUserMoneyLiveDataUserFrozen = viewModel.formatBalance(livedataUserMoney, livedataUserFrozen);
                }
                // read viewModel.user.getValue().type==1?8:0
                viewModelVisibleLiveDataUserTypeInt01 = jsonInt1 ? 8 : 0;
                // read viewModel.user.getValue().type==1?0:8
                viewModelVisibleLiveDataUserTypeInt0 = jsonInt1 ? 0 : 8;
            }
            // Contact path: runs for the contact LiveData, the view model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelContactLiveData = null;
                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContactLiveData = viewModel.getContact();
                }
                // Re-points field 2 at the current contact LiveData; null stops observing it.
                updateLiveDataRegistration(2, viewModelContactLiveData);
                // A null LiveData or a null value leaves only the fixed prefix.
                java.lang.String viewModelContactValue = viewModelContactLiveData != null ? viewModelContactLiveData.getValue() : null;
                // The prefix is a fixed literal in code, not a string resource.
                serviceTextAndroidStringServiceText = "\u5ba2\u670d\u7535\u8bdd" + (viewModelContactValue != null ? viewModelContactValue : "");
            }
        }

        // One value drives the eight sections and mUserLayout, so they always share a visibility.
        // The avatar goes to ImageBindingAdapter with a null third argument.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindingAdapter.loadImage(this.ivAvatar, avatar, null);
            this.llWallet.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.llRedPacket.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.llService.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.llAbout.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.llFeedback.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.llInvite.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.rlUserInfo.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.llStats.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            this.mDriverLayout.setVisibility(viewModelVisibleLiveDataUserTypeInt01);
            this.mUserLayout.setVisibility(viewModelVisibleLiveDataUserTypeInt0);
            TextViewBindingAdapter.setText(this.mboundView10, activity_numbindingUtilsGetActivitySumLiveDataUserActivity_num);
            TextViewBindingAdapter.setText(this.tvLevel, viewModelFormatBalanceLiveDataUserMoneyLiveDataUserFrozen);
            TextViewBindingAdapter.setText(this.tvDesc, livedataUserName);
        }
        // tvPhone changes only on contact-path passes; user changes leave it untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, serviceTextAndroidStringServiceText);
        }
    }
}
