/*
 * Shows the name and reads count of a fishpond held in a FishpondViewModel's LiveData, above a
 * pager view that the superclass keeps. setViewModel registers the view model as observed slot 0
 * and marks 0x1. Each rebind asks the view model for its LiveData, registers that LiveData as slot
 * 1 and reads its current value. A change in either object reaches onFieldChange, which marks 0x1
 * or 0x2, and the next executeBindings rewrites both texts from the latest value.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.FishpondBean;
import com.tellelia.heikeng.viewmodel.FishpondViewModel;
import com.tellelia.heikeng.widget.MyInnerViewPager;

public class FishpondDetailBinding extends OwnerImgBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager has an id but no binding expression, so this map gives it array slot 3.
        // mapBindings then makes the array four long, with the root at 0 and the two texts at 1
        // and 2.
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private final TextView nameText;
    private final TextView readsText;
    /**
     * Bit 0x1 is the view model, 0x2 the pond LiveData value and 0x4 a full refresh. The -1 start
     * is narrowed to 0x4 by the constructor.
     */
    private long mDirtyFlags = -1;

    public FishpondDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FishpondDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 is the view model and slot 1 its pond
        // LiveData.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (MyInnerViewPager) bindings[3]
        );
        ownerLayout.setTag(null);
        nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        readsText = (TextView) bindings[2];
        this.readsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((FishpondViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(FishpondViewModel ViewModel) {
        // Registering slot 0 moves observation from any earlier view model to this one, so this
        // one's changes arrive in onFieldChange.
        updateRegistration(0x0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((FishpondViewModel) object, fieldId);
            case 1:
                return onChangeViewModelPondLive((MutableLiveData<FishpondBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FishpondViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPondLive(MutableLiveData<FishpondBean> ViewModelPondLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        String pondReads = null;
        String pondName = null;
        FishpondBean pond = null;
        FishpondViewModel viewModel = mViewModel;
        LiveData<FishpondBean> viewModelPondLive = null;

        // Any of the three bits re-reads the whole chain of view model, LiveData and value,
        // because a new view model may bring a different LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPondLive()
                viewModelPondLive = viewModel.getPondLive();
            }
            // Called even when the LiveData is null, so that observation of an older LiveData is
            // dropped. A later value posted to the current LiveData comes back as slot 1 and sets
            // bit 0x2.
            updateLiveDataRegistration(0x1, viewModelPondLive);

            if (viewModelPondLive != null) {
                // read viewModel.pondLive.getValue()
                pond = viewModelPondLive.getValue();
            }

            // With no view model, no LiveData or no value yet, both values stay null and the name
            // view is given null text.
            if ((pond) != (null)) {
                pondReads = pond.getReads();
                pondName = pond.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, pondName);
            // the prefix always shows; reads "120" gives the prefix followed by 120, and a null
            // reads value adds nothing after it.
            TextViewBindingAdapter.setText(this.readsText, ("人气值"+(pondReads != null ? pondReads : "")));
        }
    }
}
