/*
 * Abstract binding for one area entry. It exposes the llArea container and two bindable variables,
 * an AreaBean and an AreaSelectViewModel. A concrete subclass implements the abstract setters, and
 * both setters accept null.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.AreaBean;
import com.tellelia.heikeng.viewmodel.AreaSelectViewModel;

public abstract class ItemAreaBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llArea;

    @Bindable
    protected AreaBean area;

    @Bindable
    protected AreaSelectViewModel viewModel;

    protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llArea = llArea;
    }

    public abstract void setArea(@Nullable AreaBean area);

    public abstract void setViewModel(@Nullable AreaSelectViewModel viewModel);
}
