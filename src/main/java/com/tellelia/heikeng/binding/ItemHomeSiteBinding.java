/*
 * Abstract binding base for a site row that declares a Fishpond and a HomeSiteViewModel variable,
 * which subclasses store in the protected fields and bind. The constructor takes no views, so this
 * base exposes no child view fields.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.HomeSiteViewModel;

/**
 * Binding base for item_home_site.
 */
public abstract class ItemHomeSiteBinding extends ViewDataBinding {

    protected Fishpond mFishpond;
    protected HomeSiteViewModel mViewModel;

    protected ItemHomeSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFishpond(@Nullable Fishpond fishpond);

    public abstract void setViewModel(@Nullable HomeSiteViewModel viewModel);
}
