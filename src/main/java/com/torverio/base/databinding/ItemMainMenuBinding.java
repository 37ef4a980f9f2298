package com.torverio.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torverio.base.widget.tablayout.TabItem;

/**
 * Binding base for a tab-bar menu item: its icon and title.
 */
public abstract class ItemMainMenuBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final TextView tvTitle;
    protected TabItem item;

    protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable TabItem item);
}
