/*
 * Binds a one-view layout whose root LinearLayout becomes the container field. The constructor
 * maps that view, clears its tag and schedules a pass, and setVariable accepts a
 * ShareCodeViewModel under id 41. setViewModel only stores the model, and executeBindings only
 * clears the pending-change mask without writing to any view.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tellelia.heikeng.viewmodel.ShareCodeViewModel;

public class OrderItemBinding extends OrderItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; bit
     * 0x1 marks a view-model change.
     */
    private long dirtyFlags = -1L;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // One local observable id, for the view model that onFieldChange routes through case 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(ShareCodeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShareCodeViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the binding variable id of the view model
        if (41 == variableId) {
            setViewModel((ShareCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShareCodeViewModel ViewModel) {
        // Only stores the model here; no dirty bit is set and no rebind is scheduled.
        this.ViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every pending bit, so hasPendingBindings returns false after a pass.
            dirtyFlags = 0L;
        }
    }
}
