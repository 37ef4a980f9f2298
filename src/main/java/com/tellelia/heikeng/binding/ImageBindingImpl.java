/*
 * Binds a layout with several root views holding three images. The views array is mapped into
 * three slots and handed to ThreeImageBinding, and the first root becomes the binding's view.
 * There are no variables and no observed fields, so a binding pass only clears the pending bit.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBindingImpl extends ThreeImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // long field: a bit kasar, cuma bisa 64 variable
    private long mDirtyFlags = -1L;

    public ImageBindingImpl(DataBindingComponent component, @NonNull View[] views) {
        // Uses the View[] overload of mapBindings, which searches every root for the three slots.
        this(component, views, ViewDataBinding.mapBindings(component, views, 3, sIncludes, sViewsWithIds));
    }

    private ImageBindingImpl(DataBindingComponent component, View[] views, Object[] bindings) {
        super(component, views[0]
                , 0
                , (ImageView) bindings[0]// (ImageView firstImage)
                , (ImageView) bindings[1]// (ImageView secondImage)
                , (ImageView) bindings[2]// (ImageView thirdImage)
        );

        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);

        // Associates the binding with every root view, not only views[0].
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int rowId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Reports true for any id, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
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
            return mDirtyFlags != 0;
        }
    }
}
