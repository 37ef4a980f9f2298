/*
 * Abstract binding base for a list item whose root is a LinearLayout, exposed as rootLayout. It
 * holds a ListUser field, mUser, for a subclass to use. setUser is abstract, and setListUser
 * forwards to it, so both names reach one implementation.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.ListUser;

/**
 * Binding base for item_space.
 */
public abstract class SpaceItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    protected ListUser mUser;

    protected SpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setUser(@Nullable ListUser user);

    /** Same as setUser: the callers use this name. */
    public void setListUser(@Nullable ListUser listUser) {
        // A null user is forwarded as is, so null handling is whatever the subclass's setUser
        // does.
        setUser(listUser);
    }
}
