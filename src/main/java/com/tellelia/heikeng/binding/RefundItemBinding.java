/*
 * Binds a RefundBean to a row that shows its name and a status icon visible only for a chosen
 * refund. setRefund sets dirty bit 0x1 and invalidateAll bit 0x2; executeBindings reads name and
 * chose and writes the text and icon visibility when either bit is set. Nothing is observed, so
 * edits inside a bean already set only appear after setRefund or invalidateAll is called again.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.heikeng.model.bean.RefundBean;

public class RefundItemBinding extends RefundBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView statusIcon;
    private long mDirtyFlags = -1;

    public RefundItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout in 0, the name text in 1 and the status icon in 2,
        // which only this class keeps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the root and the name text; the local field count of 0 matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // 14: item
            if (14 == variableId) {
                setRefund((RefundBean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefund(RefundBean refund) {
        this.refund = refund;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
            // Copying and clearing the flags under the lock lets a setRefund that arrives mid-pass
            // set a new bit and schedule another pass.
            mDirtyFlags = 0;
        }
        boolean refundChose = false;
        int statusIconAndroidVisibilityRefundChose = 0;
        java.lang.String refundName = null;
        com.tellelia.heikeng.model.bean.RefundBean refund = this.refund;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null refund the name stays null and chose stays false, so the row shows
                // no text and a hidden icon.
                if (refund != null) {
                    // read refund.name
                    refundName = refund.getName();
                    // read refund.chose
                    refundChose = refund.getChose();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(refundChose) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // visible when chosen, otherwise gone
                statusIconAndroidVisibilityRefundChose = ((refundChose) ? (0) : (8));
        }
        // Visibility and text are applied together under the same mask, so both reflect the same
        // bean after each pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusIcon.setVisibility(statusIconAndroidVisibilityRefundChose);
            TextViewBindingAdapter.setText(this.nameText, refundName);
        }
    }
}
