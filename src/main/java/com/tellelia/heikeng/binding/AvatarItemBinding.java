/*
 * Holds the four views of item_avatar and a ListUser that a subclass stores in setUser.
 * AvatarItemBindingImpl loads that user's avatar into avatarImage, while imgTo and tvNumber are
 * held but not bound there.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.model.ListUser;

/**
 * Binding base for item_avatar.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {

    public final QMUIRadiusImageView avatarImage;
    public final ImageView imgTo;
    public final LinearLayout itemLayout;
    public final TextView tvNumber;
    protected ListUser user;

    /**
     * AvatarItemBindingImpl passes bindings slots 1, 2, 0 and 3 here, so the argument order, not
     * the slot order, decides which field gets which view.
     */
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView avatarImage
        , ImageView imgTo
        , LinearLayout itemLayout
        , TextView tvNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.imgTo = imgTo;
        this.itemLayout = itemLayout;
        this.tvNumber = tvNumber;
    }

    public abstract void setUser(@Nullable ListUser user);
}
