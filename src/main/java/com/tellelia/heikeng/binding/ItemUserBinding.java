/*
 * Abstract binding for one user entry. It exposes the avatar ImageView and the llUser container,
 * both handed in through the constructor, plus two bindable variables, a ListUser and a
 * MatchListVModel, whose nullable setters a concrete subclass implements.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.MatchListVModel;

public abstract class ItemUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llUser;

    @Bindable
    protected ListUser user;

    @Bindable
    protected MatchListVModel viewModel;

    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAvatar, LinearLayout llUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llUser = llUser;
    }

    public abstract void setUser(@Nullable ListUser user);

    public abstract void setViewModel(@Nullable MatchListVModel viewModel);
}
