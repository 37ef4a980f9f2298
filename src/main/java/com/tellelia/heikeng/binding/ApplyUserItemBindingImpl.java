/*
 * Binds one ApplyUser to a list row: an avatar, a name, a creation time, and a choice between an
 * action button and a state label driven by the user's state. setApplyUser stores the item and
 * schedules a rebind. executeBindings then reads the user and its nested user info in one pass and
 * writes all five views together. A view model can also be set, but setting it schedules no
 * rebind.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.model.ApplyUser;
import com.tellelia.heikeng.viewmodel.ApplyMoveViewModel;

public class ApplyUserItemBindingImpl extends  ApplyUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all six views in the row are tagged and bound.
        sViewsWithIds = null;
    }
    private final TextView nameText;
    private final TextView stateText;
    private final TextView timeText;
    /**
     * Bits: 0x1 marks a change reported for the view model's slot, 0x2 a new applyUser, and 0x4 a
     * full invalidation.
     */
    private long dirtyFlags = -1L;

    public ApplyUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapped, with index 0 being the row's root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ApplyUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot (slot 0), matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (QMUIRoundButton) bindings[4]
                , (QMUIRadiusImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.stateText = (TextView) bindings[5];
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so a full invalidation rewrites every view in the
                // row.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 14 is the applyUser variable id and 41 the viewModel id. Any other id returns false.
            if (14 == variableId) {
                setApplyUser((com.tellelia.heikeng.model.ApplyUser) variable);
            }
            else if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.ApplyMoveViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setApplyUser(@Nullable com.tellelia.heikeng.model.ApplyUser applyUser) {
        this.applyUser = applyUser;
        synchronized(this) {
            // 0x2 is the bit the 0x6 mask tests, so the next pass rewrites the whole row from the
            // new item.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.ApplyMoveViewModel viewModel) {
        // Only stores the reference; no bit is set, nothing is observed and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.ApplyMoveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ApplyMoveViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.String applyUserCreate_time = null;
            com.tellelia.heikeng.model.ApplyUser.userInfo applyUserUserinfo = null;
            java.lang.String applyUserUserinfoAvatar = null;
            int applyUserStateOneJavaLangObjectNullOne = 0;
            java.lang.String applyUserUserinfoName = null;
            int applyUserStateJavaLangObjectNullInt = 0;
            com.tellelia.heikeng.model.ApplyUser applyUser = this.applyUser;
            int applyUserState = 0;
            boolean applyUserStateZero = false;

            // Only a new item or a full invalidation enters this block; bit 0x1 on its own changes
            // no view.
            if ((dirtyFlags & 0x6L) != 0) {


                boolean applyUserStateOne = false;
                // A null applyUser leaves every value at its default: null texts and a state of 0.
                if(applyUser != null) {
                    // read applyUser.userinfo
                    applyUserUserinfo = applyUser.getUserinfo();
                    // read applyUser.create_time
                    applyUserCreate_time = applyUser.getCreate_time();
                    // read applyUser.state
                    applyUserState = applyUser.getState();
                }
                // A null userinfo leaves the avatar and name null while the time and state are
                // still read.
                if(applyUserUserinfo != null) {
                    // read applyUser.userinfo.avatar
                    applyUserUserinfoAvatar = applyUserUserinfo.getAvatar();
                    // read applyUser.userinfo.name
                    applyUserUserinfoName = applyUserUserinfo.getName();
                }


                    // read applyUser.state == 1
                    applyUserStateOne = applyUserState == 1;
                    // read applyUser.state == 0
                    applyUserStateZero = applyUserState == 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(applyUserStateOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(applyUserStateZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // For example, state 0 makes actionButton VISIBLE and stateText GONE, state 1 does
                // the opposite, and state 2 hides both. A null item behaves like state 0.
                applyUserStateOneJavaLangObjectNullOne = ((applyUserStateOne) ? (View.VISIBLE) : (View.GONE));
                applyUserStateJavaLangObjectNullInt = ((applyUserStateZero) ? (View.VISIBLE) : (View.GONE));
            }
       // The avatar string goes to ImageBindingAdapter.loadImage with a null third argument, and
       // both texts are set even when null.
       if ((dirtyFlags & 0x6L) != 0) {
           this.actionButton.setVisibility(applyUserStateJavaLangObjectNullInt);
           ImageBindingAdapter.loadImage(this.avatarView, applyUserUserinfoAvatar, null);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, applyUserUserinfoName);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, applyUserCreate_time);
           this.stateText.setVisibility(applyUserStateOneJavaLangObjectNullOne);
        }
    }
}
