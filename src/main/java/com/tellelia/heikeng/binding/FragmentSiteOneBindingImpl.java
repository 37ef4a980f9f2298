/*
 * Holds the root layout, refresh layout and recycler view for FragmentSiteOneBinding, and keeps a
 * SiteOneVModel reference without binding any of its values to views. Dirty bits follow the
 * pattern 0x1 for the view model and 0x2 for a full rebind, but executeBindings only clears them.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.SiteOneVModel;

public class FragmentSiteOneBindingImpl extends FragmentSiteOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh_layout and recycler_view are located by id at slots 1 and 2. Slot 0 is the root
        // layout, so mapBindings is given three slots.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    private long mDirtyFlags = -1L;

    public FragmentSiteOneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSiteOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, 0, is reserved, and onFieldChange routes it to the view model
        // handler.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (QMUIContinuousNestedBottomRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 41 is the view model. Other ids return false.
        if (41 == variableId) {
            setViewModel((SiteOneVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it registers no observer, sets no dirty bit and schedules no
     * pass.
     */
    public void setViewModel(@Nullable SiteOneVModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SiteOneVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SiteOneVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into views, so a pass just clears the pending bits and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
