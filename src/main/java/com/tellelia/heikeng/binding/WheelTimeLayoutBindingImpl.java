/*
 * Binds a layout of three WheelTimeView wheels in a root LinearLayout. The public constructor
 * resolves views with mapBindings into a four-slot array. The private one passes slots 1 to 3 to
 * the superclass, keeps slot 0 as the root, then calls invalidateAll to set the dirty bit and
 * request a rebind. hasPendingBindings reports true from construction until executeBindings clears
 * the bit.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.timeview.WheelTimeView;

/**
 * Binds three wheel views with no variables and no observed fields. The only dirty bit is 0x1, for
 * a full rebind.
 */
public class WheelTimeLayoutBindingImpl extends WheelTimeLayoutBinding
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Each number is the index the view gets in the bindings array, and the constructor's
        // casts of bindings[1], [2] and [3] depend on these values.
        sViewsWithIds.put( R.id.hour, 1 );
        sViewsWithIds.put( R.id.mins, 2 );
        sViewsWithIds.put( R.id.second, 3 );
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    private final LinearLayout llRoot;

    public WheelTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WheelTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (WheelTimeView) bindings[1], (WheelTimeView) bindings[2], (WheelTimeView) bindings[3]);
        llRoot = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag tags the root with this binding.
        this.llRoot.setTag( null );
        setRootTag( root );
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // A pass writes no view. It only clears pending state.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
