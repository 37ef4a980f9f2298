/*
 * Locates a text view, a container, a tab segment, a view pager and an image view by id and hands
 * them to FragmentCircleTabsBinding. The only dirty state is the full-rebind bit, which a pass
 * clears without touching any view.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;

/**
 * Has no variables and no observed fields; it only maps the tab layout views for FragmentCircleTabsBinding.
 */
public class PondTabsBinding extends FragmentCircleTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are located by id at slots 1 to 5. Slot 0 is the root LinearLayout, held in
        // mboundView0 because the base constructor receives no root view.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.lay_container, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.img_add, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PondTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PondTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids are reserved, and the base arguments are taken in slot order 5, 2,
        // 3, 1, 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[2]
            , (QMUITabSegment) bindings[3]
            , (TextView) bindings[1]
            , (QMUIViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to apply and only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
