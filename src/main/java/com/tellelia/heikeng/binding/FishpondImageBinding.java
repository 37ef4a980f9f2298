/*
 * Abstract binding for the fragment_hotimg layout that exposes one radius image view under two
 * field names and leaves setting the list view model to a subclass. The static inflate overloads
 * build the layout with no parent and without attaching it, then cast the result to this type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ListViewModel;

/**
 * Binding base for fragment_hotimg.
 */
public abstract class FishpondImageBinding extends ImageBinding {

    public final QMUIRadiusImageView imageView;
    public final QMUIRadiusImageView img;
    protected ListViewModel viewModel;

    protected FishpondImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        // img holds the same view object as imageView, so a change made through either field
        // affects one view.
        this.img = imageView;
    }

    public abstract void setViewModel(@Nullable ListViewModel viewModel);

    public static FishpondImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FishpondImageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FishpondImageBinding) inflateInternal(inflater, R.layout.fragment_hotimg, null, false, bindingComponent);
    }
}
