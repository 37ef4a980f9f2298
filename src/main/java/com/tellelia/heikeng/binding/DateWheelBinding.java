/*
 * Data Binding implementation for a date picker made of three WheelTimeView wheels under a root
 * LinearLayout. It declares no variables and observes nothing, so its only state is the invalidate
 * bit, which executeBindings clears without touching any view.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.timeview.WheelTimeView;

public class DateWheelBinding extends TimePickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the bindings array: year is 1, month 2 and day 3, while slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.day, 3);
        sViewsWithIds.put(R.id.month, 2);
        sViewsWithIds.put(R.id.year, 1);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public DateWheelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DateWheelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots, then the wheels in the order day, month, year, which is
        // the reverse of their slot numbers.
        super(bindingComponent, root, 0
                , (WheelTimeView) bindings[3]
                , (WheelTimeView) bindings[2]
                , (WheelTimeView) bindings[1]
        );

        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit, and it is set only here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

    // this layout declares no variables, so every variable is accepted
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so no field change can mark this binding
        // dirty.
        return false;
    }
}
