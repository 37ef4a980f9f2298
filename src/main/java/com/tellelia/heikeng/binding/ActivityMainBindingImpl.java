/*
 * Binds the main screen layout to its views: the constructor finds five views by id, hands them to
 * the base class and queues one rebind. The view model is stored by setViewModel, but nothing
 * reads it and no property of it is observed, so each rebind only clears the dirty bits.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MainViewModel;
import com.torverio.base.widget.tablayout.TabLayout;

/**
 * Binding of activity_main: the fragment container and the bottom tab bar; the view model is only held.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The number is the slot in the array that mapBindings fills. Slot 0 is the root, so five
        // ids plus the root give the size 6 passed below.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.home_nav, 2);
        sViewsWithIds.put(R.id.mine_nav, 3);
        sViewsWithIds.put(R.id.bottom_tabs, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[4]
            , (View) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the starting all-ones value with just the full-rebind bit 0x2 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any id other than 41 is refused with false, so the caller learns that this layout has no
        // such variable. A null value still casts and clears the model.
        if (41 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 41 changed, before the rebind is queued.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is all a pass does here, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
}
