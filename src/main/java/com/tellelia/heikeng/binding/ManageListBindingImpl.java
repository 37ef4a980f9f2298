/*
 * Concrete binding for the manage-list layout that resolves the root, swipe-refresh and recycler
 * views from the inflated tree and tracks pending work in one dirty-flag word. invalidateAll sets
 * bit 0x2, and a view-model change notification sets bit 0x1. executeBindings consumes both by
 * clearing the word without touching any view, so hasPendingBindings returns false after each
 * binding pass.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.R;

public class ManageListBindingImpl extends ManageListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These numbers choose the slots in the array that mapBindings returns: the refresh layout
        // goes to 1 and the recycler to 2, with slot 0 kept for the root. The constructor casts
        // the views by these same indices.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ManageListBindingImpl(androidx.databinding.DataBindingComponent parms_, View root_) {
        // Three slots: the root plus the two id-mapped views.
        this(parms_, root_, mapBindings(parms_, root_, 3, sIncludes, sViewsWithIds));
    }
    private ManageListBindingImpl(androidx.databinding.DataBindingComponent parms_, View root_, Object[] bindings_) {
        // A local field count of 1 reserves observer slot 0, the only id onFieldChange handles.
        super(parms_, root_, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings_[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings_[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings_[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
        // Replaces the initial all-ones flag word with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.ManageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.heikeng.viewmodel.ManageListViewModel ViewModel) {
        // Only stores the reference; nothing is registered for change notifications and no dirty
        // bit is set.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.ManageListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.ManageListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
