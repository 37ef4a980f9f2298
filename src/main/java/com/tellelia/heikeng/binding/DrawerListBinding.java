/*
 * Binds a balance screen with a drawer layout, refresh list and three buttons, and keeps each
 * button's text in step with one of three LiveData strings from BalanceViewModel. The view model
 * and the three LiveData objects are watched in local slots 0 to 3. A change in any slot sets one
 * bit in mDirtyFlags, and the framework then calls executeBindings. That method takes and clears
 * the bits under a lock, reads only the LiveData whose bits are set, and pushes the values into
 * the matching buttons. setViewModel must be called before any text appears, because every read
 * goes through mViewModel.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.viewmodel.BalanceViewModel;
import androidx.lifecycle.MutableLiveData;

public class DrawerListBinding extends ActivityBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indices in the bindings array built by mapBindings; indices 0 to 3 are left
     * for the root and the three buttons, which are found through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellelia.heikeng.R.id.drawer_layout, 4);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.recycler_view, 6);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.menu_layout_right, 7);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.fl_clear, 8);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.fl_to_search, 9);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public DrawerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9: the root, three tagged buttons and the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DrawerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves observer slots 0 to 3 for the view model and the
        // three LiveData objects used in onFieldChange.
        super(bindingComponent, root, 4
            , (QMUIRoundButton) bindings[3]
            , (QMUIRoundButton) bindings[2]
            , (QMUIRoundButton) bindings[1]
            , (DrawerLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry binding markers.
        this.withdrawButton.setTag(null);
        this.rechargeButton.setTag(null);
        this.transferButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidateAll bit 0x10
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observer slot maps to its own dirty bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4
        // and 3 sets 0x8. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BalanceViewModel) object, fieldId);
            case 1 :
                return onChangeFirstLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSecondLiveData((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeThirdLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BalanceViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the object dirty. Any other fieldId returns false, so changes to
        // single properties of the view model are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstLiveData(MutableLiveData<String> FirstLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiveData(MutableLiveData<String> SecondLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLiveData(MutableLiveData<String> ThirdLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. A change that arrives while this pass
        // runs sets fresh bits, which are handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String threeLiveDataGetValue = null;
        java.lang.String firstLiveDataGetValue = null;
        java.lang.String secondLiveDataGetValue = null;
        LiveData<java.lang.String> viewModelThirdLiveData = null;
        LiveData<java.lang.String> viewModelFirstLiveData = null;
        com.tellelia.heikeng.viewmodel.BalanceViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelSecondLiveData = null;

        // 0x1f covers all five flags; if none is set, the whole read block is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is view model (0x1) plus first LiveData (0x2) plus invalidateAll (0x10). For
            // example, flags 0x4 from a second-LiveData change fails this mask, so the first value
            // is neither read nor written.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.withdrawText
                    viewModelFirstLiveData = viewModel.getStartDate();
                }
                // Registers the current first LiveData in slot 1 so that its later changes come
                // back through onFieldChange as case 1. The registration runs even when the view
                // model is null.
                updateLiveDataRegistration(1, viewModelFirstLiveData);

                if (viewModelFirstLiveData != null) {
                    // read viewModel.withdrawText.getValue()
                    firstLiveDataGetValue = viewModelFirstLiveData.getValue();
                }
            }
            // 0x15 is 0x1 plus 0x4 plus 0x10, so this block runs on a view-model change, a
            // second-LiveData change or a full invalidation.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transferText
                    viewModelSecondLiveData = viewModel.getEndDate();
                }
                updateLiveDataRegistration(2, viewModelSecondLiveData);

                if (viewModelSecondLiveData != null) {
                    // read viewModel.transferText.getValue()
                    secondLiveDataGetValue = viewModelSecondLiveData.getValue();
                }
            }
            // 0x19 is 0x1 plus 0x8 plus 0x10 and guards the third LiveData in the same way.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rechargeText
                    viewModelThirdLiveData = viewModel.getKeyword();
                }
                updateLiveDataRegistration(3, viewModelThirdLiveData);

                if (viewModelThirdLiveData != null) {
                    // read viewModel.rechargeText.getValue()
                    threeLiveDataGetValue = viewModelThirdLiveData.getValue();
                }
            }
        }
        // Each setText reuses the mask of its read block, so a button is written only when its
        // value was just read. A null view model or a null LiveData value passes null to setText.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.withdrawButton, firstLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.rechargeButton, threeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.transferButton, secondLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.withdrawText
        flag 2 (0x4L): viewModel.transferText
        flag 3 (0x8L): viewModel.rechargeText
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 41 is the only variable id this binding accepts. Any other id leaves the binding
            // unchanged and returns false.
            if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.BalanceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: every pending bit is replaced by 0x10, and 0x10 alone
            // passes all three masks in executeBindings, so all three buttons are refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.BalanceViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model before storing it, so only the current
        // view model can trigger onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new view model re-reads and re-registers all
            // three LiveData objects.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
}
