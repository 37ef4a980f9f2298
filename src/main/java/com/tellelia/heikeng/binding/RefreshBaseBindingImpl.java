/*
 * Binds a layout holding a swipe-refresh container and a recycler view to a WithdrawListViewModel,
 * but pushes no values into its views. The constructor maps the three views and requests a full
 * bind, and executeBindings only clears the pending bits.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.WithdrawListViewModel;

public class RefreshBaseBindingImpl extends RefreshBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Bit 1 marks a change on local field 0, and bit 2 is the full rebind set by invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public RefreshBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the tagged root, and 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private RefreshBaseBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 1 local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                // RecyclerView recyclerView
                , (RecyclerView) bindings[2]
                // SwipeRefreshLayout refreshLayout
                , (SwipeRefreshLayout) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((WithdrawListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WithdrawListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WithdrawListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the reference; it registers nothing, sets no dirty bit and requests no rebind,
     * so calling it changes no view.
     */
    public void setViewModel(WithdrawListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
