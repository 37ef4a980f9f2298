/*
 * Concrete binding for a widget layout with several root views: four text views, three handed to
 * ThreeTextBinding and one kept as hintText. It binds no variables. Its single bind, triggered by
 * invalidateAll, fills the first and third texts with policy titles read from string resources and
 * wrapped in fixed surrounding characters.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;

public class WidgetPolicyBinding extends ThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView hintText;

    public WidgetPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings scans every root and fills four slots. Slots 3, 0 and 1 go to the superclass
        // in that order, and slot 2 becomes hintText.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private WidgetPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Tags every root, since the layout has more than one top-level view.
        setRootTag(roots);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id while storing nothing.
        return variableSet;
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

        if ((dirtyFlags & 0x1L) != 0) {
            // Titles are read from each view's own resources at bind time. Only bit 0x1, set by
            // invalidateAll, triggers this, and the third text carries an extra trailing space
            // after its closing character.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, " \u300a" + this.firstText.getResources().getString(R.string.private_policy) + "\u300b");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, " \u300a" + this.thirdText.getResources().getString(R.string.user_policy) + "\u300b ");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
