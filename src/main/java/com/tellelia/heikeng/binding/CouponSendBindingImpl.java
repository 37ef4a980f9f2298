/*
 * Data Binding implementation for a layout with a root LinearLayout, a SwipeRefreshLayout and a
 * RecyclerView, which accepts one SendCouponFragmentVModel variable. Changes and invalidation are
 * tracked as bits in mDirtyFlags, and executeBindings only clears them because no view property is
 * bound to the model. hasPendingBindings reports whether any bit is still set.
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
import com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel;

public class CouponSendBindingImpl extends CouponSendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array built by mapBindings: slot 1 is the refresh layout and
     * slot 2 the recycler view, while slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Bit 0x1 marks a change reported by the view model and bit 0x2 marks invalidateAll. The
     * starting value -1 sets every bit, so a binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public CouponSendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CouponSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        // Clears the tag that mapBindings read on the root LinearLayout before setRootTag tags the
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // invalidate all to invoke bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 41 is the only one accepted, and any other id returns false.
        if (41 == variableId) {
            setViewModel((SendCouponFragmentVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true; other field ids are ignored.
     */
    private boolean onChangeViewModel(SendCouponFragmentVModel ViewModel, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any earlier bits are replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0
            :
                return onChangeViewModel((SendCouponFragmentVModel) object, fieldId);

        }
        return false;
    }

    /**
     * Stores the reference only: no observer is registered and no rebind is requested.
     */
    public void setViewModel(SendCouponFragmentVModel ViewModel) {
        this.viewModel = ViewModel;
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
}
