/*
 * Binds a layout's avatar, name and editable text field to a UserInfoViewModel in both directions.
 * The avatar and name come from the view model's user LiveData, and the mobile value fills the
 * field. Edits made in the field are written back through setMobile. The user LiveData is observed
 * as local field 0 and the view model as field 1. Their changes set bits that executeBindings
 * reads and clears before refreshing only the affected views. Bit 0x8 from invalidateAll alone
 * attaches the text watcher.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellelia.heikeng.R;

public class ActivityBuyBindingImpl extends ActivityBuyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.but_submit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final com.torverio.base.widget.DelEditText inputEdit;
    // Writes the edited text back into the view model
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the field's text changes. It reads the current text as a String and
            // passes it to setMobile, and does nothing while no view model is set.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            com.tellelia.heikeng.viewmodel.UserInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMobile(callbackArg_0);
            }
        }
    };

    /**
     * Bits: 0x1 user LiveData, 0x2 view model, 0x4 view model field 26, 0x8 invalidate-all. The
     * starting value of -1 is replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the id table puts ll_name at 4 and but_submit at 5, and slots 0 to 3 are the
        // root, avatar, name and edit views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.inputEdit = (com.torverio.base.widget.DelEditText) bindings[3];
        this.inputEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both compute masks, 0xe and 0xb, and is the only bit that attaches
                // the watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.UserInfoViewModel ViewModel) {
        // Observing the view model as slot 1 routes its property changes to onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserLiveData((androidx.lifecycle.MutableLiveData<com.tellelia.heikeng.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.UserInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLiveData(androidx.lifecycle.MutableLiveData<com.tellelia.heikeng.model.User> UserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.UserInfoViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object change and sets 0x2, so both the mobile value and the user
        // LiveData are re-read. fieldId 26 sets only 0x4, which re-reads just the mobile value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during this pass from being
        // lost; it schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellelia.heikeng.viewmodel.UserInfoViewModel viewModel = mViewModel;
        com.tellelia.heikeng.model.User ComTelleliaHeikengModelUserUserLiveDataValue = null;
        java.lang.String userAvatar = null;
        java.lang.String userName = null;
        java.lang.String viewModelMobile = null;
        androidx.lifecycle.LiveData<com.tellelia.heikeng.model.User> viewModelUserLive = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xe = 0x8 | 0x4 | 0x2: the mobile value is read when everything, field 26 or
            // the view model changed.
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.getMobile();
            }
            // Mask 0xb = 0x8 | 0x2 | 0x1: the user LiveData is re-fetched and re-registered at
            // slot 0. With a null view model, null is registered and the old observer is dropped.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userLive
                        viewModelUserLive = viewModel.getUserLive();
                    }
                    updateLiveDataRegistration(0, viewModelUserLive);


                    if (viewModelUserLive != null) {
                        // read viewModel.userLive.value
                        ComTelleliaHeikengModelUserUserLiveDataValue = viewModelUserLive.getValue();
                    }


                    // A null user leaves both the name and the avatar null, and the views below
                    // are then set from null.
                    if (ComTelleliaHeikengModelUserUserLiveDataValue != null) {
                        // read viewModel.userLive.value.name
                        userName = ComTelleliaHeikengModelUserUserLiveDataValue.name;
                        // read viewModel.userLive.value.avatar()
                        userAvatar = ComTelleliaHeikengModelUserUserLiveDataValue.avatar();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the avatar string and a null third argument to ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(this.avatarView, userAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already equals
            // the value, so echoing an edit back does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelMobile);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaches nameWatcher as the after-change listener, with no before- or on-change
            // callbacks. Ordinary rebinds without 0x8 leave it in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
        }
    }
}
