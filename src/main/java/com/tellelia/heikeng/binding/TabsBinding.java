/*
 * Holds the views of a tabbed layout (a text, a container, a tab segment and a pager) with no
 * variables and no bound expressions. The constructor maps the views, hands four of them to the
 * superclass and requests a single pass, which only clears the dirty flag.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;

public class TabsBinding extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.lay_container, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        // All four ids belong to id-only views. With the root at slot 0 they fill slots 1 to 4 of
        // a five-slot array, and the superclass receives them in the order container, tab segment,
        // text, pager.
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed slots there is never a field change to report, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (QMUITabSegment) bindings[3]
                , (TextView) bindings[1]
                , (QMUIViewPager) bindings[4]
        );
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough: hasPendingBindings stays true from here until
            // executeBindings clears the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions, only the dirty state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
