/*
 * Base type for a binding that exposes a DelEditText and a TextView and keeps an InputViewModel in
 * mViewModel, with the views supplied by a subclass constructor and setViewModel implemented
 * there.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.viewmodel.InputViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding base for widget_search.
 */
public abstract class EditTextBinding extends ViewDataBinding {

    public final DelEditText actionText;
    public final TextView editText;
    protected InputViewModel mViewModel;

    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DelEditText actionText
        , TextView editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.editText = editText;
    }

    public abstract void setViewModel(@Nullable InputViewModel viewModel);
}
