/*
 * Abstract binding for a user list row that exposes only its container LinearLayout. It declares
 * setters for two bound variables, a ListUser and a PersonListVModel, which concrete subclasses
 * implement with the protected fields.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.model.ListUser;

public abstract class ListUserBinding extends androidx.databinding.ViewDataBinding {

    protected com.tellelia.heikeng.viewmodel.PersonListVModel viewModel;
    protected ListUser listUser;
    public final android.widget.LinearLayout container;

    protected ListUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setListUser(ListUser listUser);
    public abstract void setViewModel(com.tellelia.heikeng.viewmodel.PersonListVModel viewModel);
}
