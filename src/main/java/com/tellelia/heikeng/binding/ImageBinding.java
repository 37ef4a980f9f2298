/*
 * Abstract binding for fragment_hotimg with no view fields or variables. It only exposes inflate
 * methods that create the layout's concrete binding.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;

/**
 * Binding base for fragment_hotimg, the pond image page.
 */
public abstract class ImageBinding extends ViewDataBinding {

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated with a null parent and no attach, so the caller must add the root
        // view itself.
        return (ImageBinding) inflateInternal(inflater, R.layout.fragment_hotimg, null, false, bindingComponent);
    }
}
