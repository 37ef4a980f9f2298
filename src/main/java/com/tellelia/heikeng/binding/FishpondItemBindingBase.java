/*
 * Abstract binding for one item_site_one row that keeps a fishpond and a site view model in
 * protected fields, leaving both setters to a subclass, which fills these fields.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.SiteOneVModel;

/**
 * Binding base for item_site_one.
 */
public abstract class FishpondItemBindingBase extends ViewDataBinding {

    protected Fishpond fishpond;
    protected SiteOneVModel viewModel;

    protected FishpondItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFishpond(@Nullable Fishpond fishpond);

    public abstract void setViewModel(@Nullable SiteOneVModel viewModel);
}
