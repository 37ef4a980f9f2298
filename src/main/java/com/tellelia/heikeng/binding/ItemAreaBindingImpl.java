/*
 * Binds one area list item, showing the name of the bound AreaBean in nameText inside the root
 * LinearLayout. setArea sets bit 0x2 and requests a rebind; executeBindings() then reads
 * area.getName() and writes it. The view model is only stored and takes no part in the text.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.model.AreaBean;

public class ItemAreaBindingImpl extends ItemAreaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView nameText;

    public ItemAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root LinearLayout and 1 for nameText. Since sViewsWithIds is null,
        // no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable ids, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.llArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4 alone, which lies inside the 0x6 mask, so the next pass rewrites the name.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Id 41 goes to setViewModel and id 14 to setArea; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.AreaSelectViewModel) variable);
        }
        else if (14 == variableId) {
            setArea((AreaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is inside the 0x6 mask, so a new area always rewrites nameText on the next pass.
     */
    @Override
    public void setArea(AreaBean area) {
        this.area = area;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Only stores the reference. No bit is set, no observer is registered and no rebind is
     * requested, so the shown text stays as it is.
     */
    @Override
    public void setViewModel(com.tellelia.heikeng.viewmodel.AreaSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.AreaSelectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for a BR._all change. That bit lies outside the 0x6 mask, so executeBindings()
     * writes nothing because of it.
     */
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.AreaSelectViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a change made during the pass sets new bits for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String areaName = null;
        java.lang.String areaNameArean = null;
        com.tellelia.heikeng.model.AreaBean area = this.area;


        // Mask 0x6 covers area (0x2) and invalidateAll (0x4). A null area leaves areaName null,
        // which clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (area != null) {
                    // read area.name
                    areaNameArean = area.getName();
                }
            areaName = areaNameArean;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, areaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): area
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
