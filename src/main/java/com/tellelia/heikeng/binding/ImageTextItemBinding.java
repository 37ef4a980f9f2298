/*
 * Loads an image into imageView from the current value of a ListViewModel's title LiveData,
 * keeping both the view model and that LiveData observed. Slot 0 watches the view model and slot 1
 * the LiveData; their change callbacks set dirty bits 0x1 and 0x2, invalidateAll sets 0x4, and
 * executeBindings reloads the image when any of the three is set. LiveData updates only arrive
 * while a lifecycle owner is set on the binding.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.viewmodel.ListViewModel;

public class ImageTextItemBinding extends FishpondImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout in 0 and the image view in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (QMUIRadiusImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 41: viewModel
            if (41 == variableId) {
                setViewModel((ListViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves the slot 0 observer from any earlier view model to this one before the field is
        // stored.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object changed: 0 is the view model registered in
        // setViewModel, 1 the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeTextData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextData(MutableLiveData<String> TextData, int fieldId) {
        // A LiveData change arrives with fieldId 0, so it sets bit 0x2, and returning true makes
        // the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textData = null;
        LiveData textDataGetEValue = null;
        ListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleLive
                    textDataGetEValue = viewModel.getTitleLive();
                }
                // Registering again on every pass follows the view model to whichever LiveData it
                // now returns; a null view model passes null and clears slot 1.
                updateLiveDataRegistration(1, textDataGetEValue);


                if (textDataGetEValue != null) {
                    // read viewModel.titleLive.value
                    textData = (String) textDataGetEValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The LiveData's String value is used as the image URL; when the view model, the
            // LiveData or its value is missing, null is passed to loadImage.
            ImageBindingAdapter.loadImage(this.imageView, textData, null);
        }
    }
}
