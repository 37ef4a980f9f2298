/*
 * Binds one user row to a UserLis and a ManageListViewModel. The row shows an avatar and three
 * texts built by joining UserLis fields with fixed literals. A tap on the row asks the view model
 * to open a list for that user's uid. Only the UserLis feeds the views; the view model is observed
 * as field 0 but is read only when a tap arrives. Bit 0x1 marks the view model, 0x2 the UserLis
 * and 0x4 a full invalidation.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.model.UserLis;
import com.tellelia.heikeng.viewmodel.ManageListViewModel;

public class UserItemBinding extends UserListBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Invalidate flag for Databinding support.
    private long mDirtyFlags = -1L;
    /**
     * The single click callback, id 1, attached to the root row on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback;

    public UserItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root row, 1 the avatar and 2 to 4 the three texts; the id table is
        // null, so mapBindings places them all from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views for binding
    private final QMUIRadiusImageView mAvatarImage;
    private final TextView mNameText;
    private final TextView mFeeText;
    private final TextView mMoneyText;

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the view model at index 0.
        super(bindingComponent, root, 1,

                (QMUIRoundLinearLayout) bindings[0]);

        this.rlUserItem.setTag(null);
        this.mAvatarImage = (QMUIRadiusImageView) bindings[1];
        this.mAvatarImage.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[2];
        this.mNameText.setTag(null);
        this.mFeeText = (android.widget.TextView) bindings[3];
        this.mFeeText.setTag(null);
        this.mMoneyText = (android.widget.TextView) bindings[4];
        this.mMoneyText.setTag(null);

        setRootTag(root);
        mCallback = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies in both the text mask 0x6 and the listener mask 0x4, so the whole row is
            // rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 14 is the UserLis and 41 the view model; other ids return false.
        boolean variableSet = true;
        if (14 == variableId) {
            setUserList((UserLis) variable);
        } else if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.ManageListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserList(@Nullable UserLis UserList) {
        this.userList = UserList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ManageListViewModel viewModel) {
        // Marks bit 0x1, which neither view-update mask in executeBindings includes. A new view
        // model therefore changes no views; it only becomes the target of later taps.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.ManageListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ManageListViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) of the view model sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = null;
        java.lang.String userListNameUserListTotal_num = null;
        java.lang.String userListBend_numUserListBend_fee = null;
        java.lang.String userListBend_huiyuUserListBend_money = null;
        com.tellelia.heikeng.model.UserLis userList = this.userList;

        // Runs for a new UserLis or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String userListBend_money = null;
            java.lang.String userListBend_huiyu = null;
            java.lang.String userListBend_num = null;
            java.lang.String userListName = null;
            java.lang.String userListTotal_num = null;
            java.lang.String userListBend_fee = null;
            // With a null UserLis every field stays null, and concatenation writes the text null
            // in each value's place. For example, name A and total_num 3 give A(3 followed by the
            // fixed suffix.
            if (userList != null) {
                // read userList.avatar
                avatar = userList.getAvatar();
                // read userList.bend_money
                userListBend_money = userList.getBend_money();
                // read userList.bend_huiyu
                userListBend_huiyu = userList.getBend_huiyu();
                // read userList.bend_num
                userListBend_num = userList.getBend_num();
                // read userList.name
                userListName = userList.getName();
                // read userList.total_num
                userListTotal_num = userList.getTotal_num();
                // read userList.bend_fee
                userListBend_fee = userList.getBend_fee();
            }
            // name with total count
            userListNameUserListTotal_num = userListName + "(" + userListTotal_num + "\u573a\uff09";
            // registration count and fee
            userListBend_numUserListBend_fee = "\u62a5\u540d" + userListBend_num + "\u573a,\u6d88\u8d39" + userListBend_fee + "\u5143";
            // returned weight and money
            userListBend_huiyuUserListBend_money = "\u56de\u9c7c" + userListBend_huiyu + "\u65a4,\u56de\u9c7c" + userListBend_money + "\u5143";
        }


        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, not when the UserLis changes.
            this.rlUserItem.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar goes to ImageBindingAdapter with a null third argument; the three texts
            // are the strings built above.
            ImageBindingAdapter.loadImage(this.mAvatarImage, avatar, null);
            TextViewBindingAdapter.setText(this.mNameText, userListNameUserListTotal_num);
            TextViewBindingAdapter.setText(this.mFeeText, userListBend_numUserListBend_fee);
            TextViewBindingAdapter.setText(this.mMoneyText, userListBend_huiyuUserListBend_money);
        }
    }



    /**
     * position is ignored since there is only one callback. The view model is checked first, then
     * the UserLis, and openBusinessList runs with the row's uid only when both are set, so a tap
     * before both setters have run does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // viewModel
        com.tellelia.heikeng.viewmodel.ManageListViewModel viewModel = this.viewModel;
        // userList

        com.tellelia.heikeng.model.UserLis userList = this.userList;


        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        boolean viewModelJavaLangObjectNullBoolean0JavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNullBoolean0 = false;
        viewModelJavaLangObjectNullBoolean0 = viewModelJavaLangObjectNull;
        if (viewModelJavaLangObjectNullBoolean0) {
            viewModelJavaLangObjectNullBoolean0JavaLangObjectNull = (userList) != (null);
            viewModelJavaLangObjectNullBoolean0 = viewModelJavaLangObjectNullBoolean0JavaLangObjectNull;
        }
        if (viewModelJavaLangObjectNullBoolean0) {


            viewModel.openBusinessList(userList.getUid());
        }
    }
}
