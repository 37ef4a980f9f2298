package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.InfoBean;

/**
 * Base for a car type row: an image, a layout and a text view, with a InfoBean.CarTypeBeanS set
 * through setCarType.
 */
public abstract class ItemCarTypeBinding extends ViewDataBinding {

    public final ImageView mImageView;

    public final LinearLayout mLayout;

    public final TextView mTextView;

    protected InfoBean.CarTypeBeanS mCarType;

    /**
     * Views arrive positionally and are stored as given. There is no view model field.
     */
    protected ItemCarTypeBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageView, LinearLayout layout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = imageView;
        this.mLayout = layout;
        this.mTextView = textView;
    }

    public abstract void setCarType(InfoBean.CarTypeBeanS carType);
}
