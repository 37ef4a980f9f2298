/*
 * Abstract binding base for a row whose root is a rounded linear layout, bound to a Fishpond item
 * and a FinishManageVModel. Subclasses keep both values in the protected fields and bind them.
 * setFishpond only forwards to setItem, so either name sets the same item.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.FinishManageVModel;

/**
 * Binding base for item_finish_manage.
 */
public abstract class ItemFinishManageBinding extends ViewDataBinding {

    public final QMUIRoundLinearLayout rootLayout;
    protected Fishpond mItem;
    protected FinishManageVModel mViewModel;

    /**
     * The root layout arrives already looked up, so rootLayout is final and fixed for the life of
     * the binding.
     */
    protected ItemFinishManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundLinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable Fishpond item);

    public abstract void setViewModel(@Nullable FinishManageVModel viewModel);

    /** Same as setItem: the callers use this name. */
    public void setFishpond(@Nullable Fishpond fishpond) {
        setItem(fishpond);
    }
}
