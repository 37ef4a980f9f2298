/*
 * Fills a car-type row, an image and a text inside a layout, from a CarTypeBeanS bean. setCarType
 * and invalidateAll only set dirty bits and request a rebind. executeBindings later takes a
 * snapshot of the bits under the lock, clears them, reads the bean's name and image, and pushes
 * both to the views. The flags field is the only state these paths share, and every access to it
 * is synchronized.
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

import com.tellelia.heikeng.model.InfoBean;

/**
 * Binds one car type row. Bit 0x1 is the car type, and bit 0x2 is the full rebind from invalidateAll.
 */
public class CarTypeItemBinding extends ItemCarTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting with all bits set makes hasPendingBindings report true until the first
     * executeBindings; invalidateAll in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CarTypeItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CarTypeItemBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The 0 means nothing is observed, so only setCarType or invalidateAll triggers a rebind.
        super(bindingComponent, view, 0
                , (ImageView) objs[1]
                , (LinearLayout) objs[0]
                , (TextView) objs[2]
        );
        this.mImageView.setTag(null);
        this.mLayout.setTag(null);
        this.mTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id leaves the bean untouched and returns
        // false so the caller knows it was not handled.
        if (14 == variableId) {
            setCarType((InfoBean.CarTypeBeanS) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarType(InfoBean.CarTypeBeanS CarType) {
        this.mCarType = CarType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setCarType that lands during this pass sets its bit
            // afresh and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String carTypeTypeName = null;
        String carTypeTypeImg = null;
        InfoBean.CarTypeBeanS carType = mCarType;

        long jDirtyFlags = dirtyFlags & 0x3L;
        if (jDirtyFlags != 0) {
            // With a null bean both values stay null, so the image load gets a null source and the
            // text is cleared.
            if (carType != null) {
                carTypeTypeName = carType.getType_name();
                carTypeTypeImg = carType.getType_img();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(mImageView, carTypeTypeImg, null);
            TextViewBindingAdapter.setText(mTextView, carTypeTypeName);
        }
    }
}
