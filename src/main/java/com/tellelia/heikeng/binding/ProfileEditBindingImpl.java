/*
 * Binds the profile-edit layout to an EditProfileViewModel in both directions. executeBindings
 * pushes the avatar and region LiveData values and the editName and editAddress properties into an
 * image, a TextView and two DelEditText fields, and two inverse listeners copy typed text back
 * into the view model. onFieldChange sets one bit of mDirtyFlags for each change source.
 * executeBindings takes and clears that word under the lock and updates only the views whose mask
 * overlaps it. Bit 0x20, set by invalidateAll, is in every mask and is the only bit that installs
 * the text watchers.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.R;
import androidx.lifecycle.MutableLiveData;

public class ProfileEditBindingImpl extends EditProfileBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id fill slots 5 to 9 of the mapped array. Slots 0 to 4 hold the root and
        // the four bound views, whose tags the constructor clears after casting.
        sViewsWithIds.put(R.id.ll_avatar, 5);
        sViewsWithIds.put(R.id.ll_city, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.img_address, 8);
        sViewsWithIds.put(R.id.but_save, 9);
    }
    // views
    private final android.widget.LinearLayout container;
    private final com.torverio.base.widget.DelEditText nameEdit;
    private final android.widget.TextView cityText;
    private final com.torverio.base.widget.DelEditText addressEdit;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editName
            String nameEditandroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel
            com.tellelia.heikeng.viewmodel.EditProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEditName(nameEditandroidTextGet);
            }
        }
    };
    /**
     * Same pattern for the address field: the text goes to setEditAddress, and the write is
     * skipped when no view model is set.
     */
    private androidx.databinding.InverseBindingListener addressEdittxtContentAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editAddress
            String addressEdittxtContentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit);
            // viewModel
            com.tellelia.heikeng.viewmodel.EditProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEditAddress(addressEdittxtContentGet);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent parms_, View root_) {
        this(parms_, root_, mapBindings(parms_, root_, 10, sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingImpl(androidx.databinding.DataBindingComponent parms_, View root_, Object[] bindings_) {
        // A local field count of 3 gives observer slots 0 (avatar LiveData), 1 (region LiveData)
        // and 2 (the view model itself), matching the cases in onFieldChange.
        super(parms_, root_, 3
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings_[9]
            , (android.widget.ImageView) bindings_[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings_[1]
            , (android.widget.LinearLayout) bindings_[7]
            , (android.widget.LinearLayout) bindings_[5]
            , (android.widget.LinearLayout) bindings_[6]
            );
        this.avatarImage.setTag(null);
        this.container = (android.widget.LinearLayout) bindings_[0];
        this.container.setTag(null);
        this.nameEdit = (com.torverio.base.widget.DelEditText) bindings_[2];
        this.nameEdit.setTag(null);
        this.cityText = (android.widget.TextView) bindings_[3];
        this.cityText.setTag(null);
        this.addressEdit = (com.torverio.base.widget.DelEditText) bindings_[4];
        this.addressEdit.setTag(null);
        setRootTag(root_);
        // Sets the word to 0x20, which every mask in executeBindings includes, so the first pass
        // reads all values and attaches both text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 41 is the only one accepted; any other id returns false, telling the caller
        // the value was not applied.
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.heikeng.viewmodel.EditProfileViewModel ViewModel) {
        // Registers the new view model in observer slot 2 so its notifications reach
        // onChangeViewModel, then sets bit 0x4. All four value masks include 0x4, so the next pass
        // re-reads the avatar, region, name and address from the new object.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observer slot and returns true only when a flag was set, which lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarData((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRegionData((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarData(MutableLiveData<java.lang.String> ViewModelAvatarData, int fieldId) {
        // Bit 0x1 falls only within the avatar mask 0x25 and the outer 0x3f test, so a new avatar
        // value reloads the image alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegionData(MutableLiveData<java.lang.String> ViewModelRegionData, int fieldId) {
        // Bit 0x2 falls only within the region mask 0x26. Example: with flags 0x2, the test 0x2 &
        // 0x26 = 0x2 is nonzero, so cityText refreshes, while 0x2 & 0x25 = 0 leaves the avatar
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.EditProfileViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change; it sets 0x4, the bit that every
        // value mask shares.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change flagged while this pass runs
        // stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidMRegionDataString = null;
        java.lang.String androidMAvatarDataString = null;
        com.tellelia.heikeng.viewmodel.EditProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarData = null;
        java.lang.String editName = null;
        java.lang.String viewModelNameLiveDataGetValue = null;
        java.lang.String viewModelEditAddress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRegionData = null;

        // 0x3f is the union of all six bits, and every read from the view model happens inside
        // this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarData
                        viewModelAvatarData = viewModel.getAvatarData();
                    }
                    // Registering slot 0 again on every pass moves the observer to whatever
                    // LiveData the current view model returns, or drops it when that LiveData is
                    // null.
                    updateLiveDataRegistration(0, viewModelAvatarData);


                // A null LiveData leaves the string null, and that null is what loadImage
                // receives.
                if (viewModelAvatarData != null) {
                    // read viewModel.avatarData.getValue()
                    androidMAvatarDataString = viewModelAvatarData.getValue();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.regionData
                        viewModelRegionData = viewModel.getRegionData();
                    }
                    updateLiveDataRegistration(1, viewModelRegionData);


                if (viewModelRegionData != null) {
                    // read viewModel.regionData.getValue()
                    androidMRegionDataString = viewModelRegionData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.editAddress
                        viewModelEditAddress = viewModel.getEditAddress();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.editName
                        editName = viewModel.getEditName();
                    }
                    // editName is a plain getter rather than LiveData, so no registration is made;
                    // its refresh depends on property id 18 setting 0x8.
                    viewModelNameLiveDataGetValue = editName;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Uses the same mask as the read above, so the image is reloaded only when the value
            // may have changed.
            ImageBindingAdapter.loadImage(this.avatarImage, androidMAvatarDataString, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches.
            // As a result, the value the inverse listener just wrote back does not trigger a
            // second set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only when bit 0x20 is set, which happens on invalidateAll; other dirty bits
            // never add them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressEdittxtContentAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, androidMRegionDataString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Driven by bits 0x4, 0x10 or 0x20 through the editAddress getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, viewModelEditAddress);
        }
    }
}
