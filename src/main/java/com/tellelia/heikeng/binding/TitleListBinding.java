/*
 * Concrete binding that drives three ImageViews as on/off markers from three LiveData<Boolean>
 * values on a FinishPositionViewModel. setViewModel and the change callbacks only set bits in
 * mDirtyFlags, and a rebind follows. executeBindings then snapshots the bits, re-reads only the
 * LiveData whose groups are dirty, re-registers each for observation and swaps the matching
 * drawable. Registration slots 0, 2 and 3 belong to the three LiveData and slot 1 to the view
 * model, and onFieldChange routes callbacks by that slot number.
 */
package com.tellelia.heikeng.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.FinishPositionViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;

public class TitleListBinding extends FinishPositionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.ll_chose, 7);
        sViewsWithIds.put(R.id.ll_three, 8);
        sViewsWithIds.put(R.id.ll_two, 9);
        sViewsWithIds.put(R.id.ll_one, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.but_add, 12);
    }
    @NonNull
    private final ImageView ivPosition1;
    @NonNull
    private final ImageView ivPosition2;
    @NonNull
    private final ImageView ivPosition3;

    public TitleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are filled. Index 0 is the root container, 1 to 3 are the three position
        // images found by their binding tags, and 4 to 12 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (QMUIRoundButton) bindings[12]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Each tag cleared here was used by mapBindings to locate the view. The three images are
        // kept private because only executeBindings writes to them.
        this.firstContainer.setTag(null);
        this.ivPosition1 = (ImageView) bindings[1];
        this.ivPosition1.setTag(null);
        this.ivPosition2 = (ImageView) bindings[2];
        this.ivPosition2.setTag(null);
        this.ivPosition3 = (ImageView) bindings[3];
        this.ivPosition3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. A full invalidation sets only 0x10, which every mask in
            // executeBindings includes, so the next pass recomputes all three images.
            mDirtyFlags = 0x10L;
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
            setViewModel((FinishPositionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new view model in slot 1, replacing any earlier registration, then sets bit
     * 0x2 and notifies listeners of variable id 41 before requesting a rebind. Because 0x2 is in
     * all three group masks, a new view model refreshes every image.
     */
    public void setViewModel(@Nullable FinishPositionViewModel ViewModel) {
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
                return onChangeLiveDataOne((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((FinishPositionViewModel) object, fieldId);
            case 2 :
                return onChangeLiveDataTwo((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLiveDataThree((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FinishPositionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each LiveData handler sets its own bit only for field id 0 and returns true so a rebind
     * follows. Bits 0x1, 0x4 and 0x8 map to tab1, tab3 and tab2, as in the flag mapping below.
     */
    private boolean onChangeLiveDataOne(MutableLiveData<Boolean> LiveDataOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataTwo(MutableLiveData<Boolean> LiveDataTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataThree(MutableLiveData<Boolean> LiveDataThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinishPositionViewModel viewModel = mViewModel;
        Drawable tab1SelectedDrawable = null;
        Drawable tab2SelectedDrawable = null;
        Drawable tab3SelectedDrawable = null;

        // 0x1f covers all five input bits, and each inner mask is that group's own LiveData bit
        // plus 0x2 (view model) and 0x10 (full invalidation). Example: if only tab2Selected
        // changes, dirtyFlags is 0x8; 0x8 & 0x13 and 0x8 & 0x16 are both 0, while 0x8 & 0x1a is
        // 0x8, so only ivPosition2 is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                LiveData<Boolean> viewModelTab1Selected = viewModel != null ? viewModel.getTab1Selected() : null;
                // Re-registering on every pass moves the slot 0 observation to whatever LiveData
                // the current view model returns, or clears it when that is null.
                updateLiveDataRegistration(0, viewModelTab1Selected);
                // safeUnbox turns a null into false, so a missing view model, LiveData or value
                // shows the off drawable.
                boolean tab1Selected = ViewDataBinding.safeUnbox(
                    viewModelTab1Selected != null ? viewModelTab1Selected.getValue() : null);
                dirtyFlags |= tab1Selected ? 0x400L : 0x200L;
                // tab1Selected drives ivPosition3 and uses its context, while tab3Selected drives
                // ivPosition1, so the images run in reverse order to the tab numbers.
                Context context = ivPosition3.getContext();
                tab1SelectedDrawable = tab1Selected
                    ? AppCompatResources.getDrawable(context, R.drawable.ic_yu_position_on)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_yu_position_off);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<Boolean> viewModelTab3Selected = viewModel != null ? viewModel.getTab3Selected() : null;
                updateLiveDataRegistration(2, viewModelTab3Selected);
                boolean tab3Selected = ViewDataBinding.safeUnbox(
                    viewModelTab3Selected != null ? viewModelTab3Selected.getValue() : null);
                dirtyFlags |= tab3Selected ? 0x100L : 0x80L;
                Context context = ivPosition1.getContext();
                tab3SelectedDrawable = tab3Selected
                    ? AppCompatResources.getDrawable(context, R.drawable.ic_yu_position_on)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_yu_position_off);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelTab2Selected = viewModel != null ? viewModel.getTab2Selected() : null;
                updateLiveDataRegistration(3, viewModelTab2Selected);
                boolean tab2Selected = ViewDataBinding.safeUnbox(
                    viewModelTab2Selected != null ? viewModelTab2Selected.getValue() : null);
                dirtyFlags |= tab2Selected ? 0x40L : 0x20L;
                tab2SelectedDrawable = tab2Selected
                    ? AppCompatResources.getDrawable(ivPosition2.getContext(), R.drawable.ic_yu_position_on)
                    : AppCompatResources.getDrawable(ivPosition2.getContext(), R.drawable.ic_yu_position_off);
            }
        }
        // The writes use the same masks as the computations above, so a view is written only when
        // its drawable was just computed; otherwise the null initial drawable would blank it.
        if ((dirtyFlags & 0x16L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPosition1, tab3SelectedDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPosition2, tab2SelectedDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPosition3, tab1SelectedDrawable);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tab1Selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.tab3Selected
        flag 3 (0x8L): viewModel.tab2Selected
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.tab2Selected.getValue() false
        flag 6 (0x40L): viewModel.tab2Selected.getValue() true
        flag 7 (0x80L): viewModel.tab3Selected.getValue() false
        flag 8 (0x100L): viewModel.tab3Selected.getValue() true
        flag 9 (0x200L): viewModel.tab1Selected.getValue() false
        flag 10 (0x400L): viewModel.tab1Selected.getValue() true
    flag mapping end*/
}
