/*
 * Holds the views of a layout with a refresh container, a recycler and two text views, passing
 * them to the superclass, plus an EvaluateViewModel reference. No binding expression reads the
 * view model: setViewModel only stores it, and executeBindings only clears mDirtyFlags without
 * touching any view.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellelia.heikeng.R;

public class RecordListBindingImpl extends RecordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_one, 1);
        sViewsWithIds.put(R.id.tv_two, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x2 comes from invalidateAll and 0x1 from a view model change in onFieldChange;
     * executeBindings discards both.
     */
    private long mDirtyFlags = -1L;

    public RecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the id table places the two texts, the refresh layout and the recycler at 1
        // to 4, and slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted, and it routes to setViewModel; other ids return false.
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.EvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.EvaluateViewModel ViewModel) {
        // Only stores the reference. No registration, no dirty bit and no rebind request follow,
        // so bound views are not refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.EvaluateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.EvaluateViewModel ViewModel, int fieldId) {
        // fieldId 0, the whole-object change, sets bit 0x1 and returns true to request a rebind.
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
        // Clearing under the lock makes hasPendingBindings report false once a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
