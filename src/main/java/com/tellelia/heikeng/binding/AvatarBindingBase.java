/*
 * Abstract base holding one avatar image view and a url string. AvatarBindingBaseImpl stores the
 * string in setUrl and loads it into the view when it rebinds.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binding base for —.
 */
public abstract class AvatarBindingBase extends ViewDataBinding {

    public final QMUIRadiusImageView avatarImage;
    protected String url;

    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView avatarImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setUrl(@Nullable String url);
}
