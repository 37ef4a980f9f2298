/*
 * Binds the order-list layout by giving OrderListBinding its root container, refresh layout and
 * recycler view. It accepts an OrderListViewModel as variable 41, but the binding pass writes
 * nothing to the views. The dirty bits only track whether a pass is pending: 0x1 on a view-model
 * change and 0x2 from invalidateAll, and executeBindings clears both.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.OrderListViewModel;

public class AreaSelectBindingImpl extends OrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id. Slot 0 is the root, read as layoutContainer.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // long field: a bit kasar, cuma bisa 64 variable
    private long mDirtyFlags = -1L;

    public AreaSelectBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Three slots: root container, refresh layout and recycler view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private AreaSelectBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass order, which is container, recycler view, then refresh
        // layout, so slot 2 is passed before slot 1.
        super(component, view, 1
                , (LinearLayout) bindings[0]// (LinearLayout layoutContainer)
                , (RecyclerView) bindings[2]// (RecyclerView recyclerView)
                , (SwipeRefreshLayout) bindings[1]// (SwipeRefreshLayout refreshLayout)
        );

        this.layoutContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable OrderListViewModel viewModel) {
        // Stores the model only. No view reads it, and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int rowId) {
        switch (index) {
            case 0:
                return onChangeViewModel((OrderListViewModel) object, rowId);
        }
        return false;
    }

    private boolean onChangeViewModel(OrderListViewModel viewModel, int i){
        switch (i) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((OrderListViewModel) obj);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the pending bits.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
