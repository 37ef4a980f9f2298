/*
 * Concrete binding for an order record row: one text view under a LinearLayout container, filled
 * from a MyFishNumList entry. setFishNumList marks bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings rebuilds the text whenever either bit is set. No fields
 * are observed, so onFieldChange always returns false.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.MyFishNumList;

public class ItemOrderRecordBinding extends FishNumListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView recordText;

    public ItemOrderRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.recordText = (TextView) bindings[1];
        this.recordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setFishNumList((com.tellelia.heikeng.model.MyFishNumList) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFishNumList(com.tellelia.heikeng.model.MyFishNumList FishNumList) {
        this.fishNumList = FishNumList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordString = null;
        MyFishNumList FishNumList = fishNumList;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String FishNumNum = null;

                if (FishNumList != null) {
                    // recordString first holds the create time and is then overwritten with the
                    // full line: the create time, a fixed label, the number and a fixed unit
                    // suffix.
                    recordString = FishNumList.getCreate_time();
                    FishNumNum = FishNumList.getNum();
                }

                // With a null entry both parts are null, and Java concatenation prints them as
                // "null". The row then shows null for the time and the number instead of staying
                // blank.
                java.lang.String timeAndLabel = recordString + " \u56de\u9c7c\uff1a";
                java.lang.String timeAndNum = timeAndLabel + FishNumNum;
                recordString = timeAndNum + "\u65a4";
        }

        // The 0x3 mask covers both the new-entry bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordText, recordString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
