/*
 * Binds the map address picker screen to ChooseMapAddressVModel. The title text follows the
 * address LiveData, the bottom layout's visibility follows the tips-visible LiveData, and the back
 * button calls finish2 on the view model. Setting the view model registers it in observable slot 2
 * and marks bit 0x4, while LiveData changes reach onFieldChange, which sets bit 0x1 or 0x2.
 * executeBindings then snapshots the bits, reads and re-registers only the LiveData whose own bit,
 * the view-model bit or the all bit is set, and writes just the views that depend on it. The click
 * listener is attached only on a full invalidation.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;
import com.torverio.base.widget.DelEditText;
import androidx.lifecycle.MutableLiveData;

public class ChosePlaceImplBinding extends ChosePlaceBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 11 are views reached by id; indices 0 to 3 are tagged views written by
        // expressions, so mapBindings is asked for 12 slots.
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.del_edit, 5);
        sViewsWithIds.put(R.id.ll_chose_city, 6);
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.ll_center, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
        sViewsWithIds.put(R.id.recycler_content, 11);
    }
    /**
     * These four views are kept private because only this class's constructor and executeBindings
     * touch them.
     */
    private final LinearLayout rootLayout;
    private final ImageView backButton;
    private final TextView titleText;
    private final LinearLayout bottomLayout;
    /**
     * Created once in the constructor and set on the back button during a full rebind.
     */
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public ChosePlaceImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChosePlaceImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: slot 0 watches the address LiveData, slot 1 the tips-visible
        // LiveData, and slot 2 the view model itself. Each cast index must match the id placed in
        // sViewsWithIds; for example searchInput is index 5 (del_edit) and confirmButton is index
        // 10 (tv_sure).
        super(bindingComponent, root, 3
            , (DelEditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (QMUILinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[7]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (QMUIRoundButton) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so any rebind that follows already sees a listener.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(ChooseMapAddressVModel ViewModelObj, int fieldId) {
        // Bit 0x4 reruns both the title branch and the visibility branch of executeBindings,
        // because masks 0xd and 0xe each include it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> TitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in mask 0xd but not in 0xe, so an address change refreshes only
                    // the title.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(MutableLiveData<Boolean> VisibleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0xe but not in 0xd, so a visibility change re-evaluates
                    // only the bottom layout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
        // Only id 41 is handled; any other id returns false.
        if (41 == variableId) {
            setViewModel((ChooseMapAddressVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone enables the listener branch, and it is also part of masks 0xd and 0xe, so
            // a full rebind recomputes the title and visibility as well.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices passed to updateLiveDataRegistration and
        // updateRegistration in this class, so each cast depends on those indices holding the same
        // types.
        switch (localFieldId) {
        case 0 :
            return onTitleChanged((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModel((ChooseMapAddressVModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(ChooseMapAddressVModel ViewModel) {
        // Registering slot 2 swaps the previous view model's listener for the new one; passing
        // null drops the old registration.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 41 changed, then schedules a rebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the bits under the lock means a change that arrives during
            // execution sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetVisibleViewModelGetVisibleValue = 0;
        java.lang.String titleValue = null;
        java.lang.Boolean viewModelGetVisibleValue = null;
        LiveData<Boolean> viewModelGetVisible = null;
        com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetVisibleValueGetValue = false;
        LiveData<String> viewModelGetAddress = null;
        // 0xf is the union of the four input bits; if none of them is set, nothing below is read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAddress()
                    viewModelGetAddress = viewModel.getAddressLive();
                }
                // Registration runs even when the LiveData is null, which clears an earlier
                // observation after the view model is removed or replaced.
                this.updateLiveDataRegistration(0, viewModelGetAddress);

                if (viewModelGetAddress != null) {
                    // read viewModel.getAddress().getValue()
                    titleValue = viewModelGetAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTipsVisibleLive()
                    viewModelGetVisible = viewModel.getTipsVisibleLive();
                }
                this.updateLiveDataRegistration(1, viewModelGetVisible);

                if (viewModelGetVisible != null) {
                    // read viewModel.getTipsVisibleLive().getValue()
                    viewModelGetVisibleValue = viewModelGetVisible.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing value hides the bottom
                // layout. Example: a null value gives false, bit 0x10 and View.GONE, while true
                // gives bit 0x20 and View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetVisibleValueGetValue = ViewDataBinding.safeUnbox(viewModelGetVisibleValue);
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetVisibleValueGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                viewModelGetVisibleViewModelGetVisibleValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetVisibleValueGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full invalidation, because it does not depend on the
            // view model.
            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd is the title bit, view-model bit and all bit, the same condition under
            // which titleValue was computed above.
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe matches the condition under which the visibility value was computed;
            // otherwise it would still hold its initial 0.
            this.bottomLayout.setVisibility(viewModelGetVisibleViewModelGetVisibleValue);
        }
    }

    @Override
    public final void onItemClick(int pos, android.view.View view){
        com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        // A click before any view model is set does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModel.finish2();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getAddress()
        flag 1 (0x2L): viewModel.getTipsVisibleLive()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): tips hidden (View.GONE)
        flag 5 (0x20L): tips shown (View.VISIBLE)
    flag mapping end*/
}
