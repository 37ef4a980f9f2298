/*
 * Implements WheelPickerBinding for a layout of nine Wheel3DView wheels inside a LinearLayout. It
 * finds the wheels by index through mapBindings and hands them to WheelPickerBinding. There are no
 * variables or observed fields: setVariable always returns true, onFieldChange always returns
 * false, and executeBindings only clears the single invalidate-all bit. hasPendingBindings is
 * therefore true only until the first pass runs.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cncoderx.wheelview.Wheel3DView;
import com.tellelia.heikeng.R;

public class WheelPickerBindingImpl extends WheelPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 9 are assigned by id and index 0 is the tagged container, hence the 10
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheel3d, 1);
        sViewsWithIds.put(R.id.wheel3d_two, 2);
        sViewsWithIds.put(R.id.wheel3d_start, 3);
        sViewsWithIds.put(R.id.wheel3d_six, 4);
        sViewsWithIds.put(R.id.wheel3d_three, 5);
        sViewsWithIds.put(R.id.wheel3d_five, 6);
        sViewsWithIds.put(R.id.wheel3d_four, 7);
        sViewsWithIds.put(R.id.wheel3d_end, 8);
        sViewsWithIds.put(R.id.wheel3d_seven, 9);
    }
    private final LinearLayout wheelContainer;

    private long mDirtyFlags = -1L;

    public WheelPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WheelPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed. The arguments follow
        // WheelPickerBinding's parameter order, so the indices are not sequential: index 1
        // (wheel3d) comes first and index 8 (wheel3d_end) second.
        super(bindingComponent, root, 0
            , (Wheel3DView) bindings[1]
            , (Wheel3DView) bindings[8]
            , (Wheel3DView) bindings[6]
            , (Wheel3DView) bindings[7]
            , (Wheel3DView) bindings[9]
            , (Wheel3DView) bindings[4]
            , (Wheel3DView) bindings[3]
            , (Wheel3DView) bindings[5]
            , (Wheel3DView) bindings[2]
            );
        this.wheelContainer = (LinearLayout) bindings[0];
        this.wheelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Any variable id is reported as handled, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag, and executeBindings clears it without touching any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
