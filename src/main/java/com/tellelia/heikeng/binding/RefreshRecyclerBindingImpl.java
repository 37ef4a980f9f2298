/*
 * Concrete BusinessListBinding for a layout with a root LinearLayout, a swipe-refresh view and a
 * recycler view, built the same way as the manage-list binding. invalidateAll sets 0x2, and a
 * whole-object change on observer slot 0 sets 0x1. executeBindings clears the word without
 * updating any view, so a binding pass only resets the pending state.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.R;

public class RefreshRecyclerBindingImpl extends BusinessListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 holds the refresh layout and slot 2 the recycler, matching the casts of
        // bindings_[1] and bindings_[2] in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public RefreshRecyclerBindingImpl(androidx.databinding.DataBindingComponent parms_, View root_) {
        this(parms_, root_, mapBindings(parms_, root_, 3, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerBindingImpl(androidx.databinding.DataBindingComponent parms_, View root_, Object[] bindings_) {
        super(parms_, root_, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings_[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings_[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings_[0];
        // Clears the lookup tag on the root LinearLayout once it has been mapped into slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root_);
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
        // Accepts only variable id 41 and casts it to BusinessListVModel; a value of any other
        // type throws ClassCastException here.
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.BusinessListVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.heikeng.viewmodel.BusinessListVModel ViewModel) {
        // Stores into the inherited mViewModel without registering an observer or setting a flag.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.BusinessListVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.BusinessListVModel ViewModel, int fieldId) {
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
