/*
 * Concrete binding for a layout that holds a DisplayTextView and a NineGridTestLayout under a
 * LinearLayout root. mapBindings walks the root and fills a three-slot array: slot 0 is the root,
 * and the static id table sends display_tv to slot 1 and layout_nine_grid to slot 2, which the
 * constructor hands to the base class. The binding has no variables, so its only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.nine.NineGridTestLayout;

public class DisplayNineGridBinding extends DisplayNineGridBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;

    private long dirtyFlags;
    
    public DisplayNineGridBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DisplayNineGridBinding.INCLUDES, DisplayNineGridBinding.VIEWS_WITH_IDS));
    }
    
    /**
     * Starts with every flag bit set, then invalidateAll narrows the flags to 1 and schedules a
     * rebind. Setting the root tag lets DataBindingUtil find this binding again from its root
     * view.
     */
    private DisplayNineGridBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (DisplayTextView)bindings[1], (NineGridTestLayout)bindings[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Returns true for any id without storing the value, because the layout has no variables to
     * update.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * There is nothing to write to the views. Clearing the flag makes hasPendingBindings return
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.display_tv, 1);
        DisplayNineGridBinding.VIEWS_WITH_IDS.put(R.id.layout_nine_grid, 2);
    }
}
