/*
 * Binds a layout whose root LinearLayout holds a QMUIContinuousNestedScrollLayout, and hands that
 * scroll layout to the NestedScrollLayoutBinding superclass. A WeatherViewModel can be supplied
 * through setVariable or setViewModel. executeBindings writes nothing to any view: it only clears
 * the dirty bits, so hasPendingBindings turns false once a rebind has run.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.WeatherViewModel;

public class CoordinatorBinding extends NestedScrollLayoutBinding
{

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each layout id a fixed slot in the array that mapBindings fills. The static block
     * below maps the R.id.coordinator view to slot 1, since slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.coordinator, 1 );
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    private final LinearLayout llRoot;

    public CoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 2-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // nested scroll layout listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding reserves, and only local field id 0
        // is handled in onFieldChange.
        super(bindingComponent, root, 1,
                (QMUIContinuousNestedScrollLayout) bindings[1]);
        llRoot = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root view.
        this.llRoot.setTag( null );
        setRootTag( root );
        // Sets the full-refresh bit so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41: viewModel
        if (41 == variableId) {
            setViewModel( (com.tellelia.heikeng.viewmodel.WeatherViewModel) variable );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(com.tellelia.heikeng.viewmodel.WeatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModel( (WeatherViewModel) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModel(WeatherViewModel ViewModel, int fieldId)
    {
        switch (fieldId)
        {
            // Only field id 0 marks bit 0x1; any other id returns false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // No view reads a variable, so a rebind only resets the bits to zero.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized(this) {
            // Overwrites the flags instead of ORing them, so any earlier bits are dropped and only
            // the full-refresh bit 0x2 is left.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
