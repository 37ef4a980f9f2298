/*
 * Abstract binding for the item_type_fish row that exposes the row's LinearLayout and keeps a
 * Getbypid model in a protected field, with the setter left to a subclass.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Getbypid;

/**
 * Binding base for item_type_fish.
 */
public abstract class GetbypidBinding extends ViewDataBinding {

    public final LinearLayout llItem;
    protected Getbypid getbypid;

    protected GetbypidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
    }

    public abstract void setGetbypid(@Nullable Getbypid getbypid);
}
