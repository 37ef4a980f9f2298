/*
 * Abstract binding for a log-record row. It keeps the root QMUIRoundLinearLayout and leaves the
 * setters for a Getlogs record and a RecordVModel to a subclass, while setItem routes to
 * setGetlogs.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.Getlogs;
import com.tellelia.heikeng.viewmodel.RecordVModel;

/**
 * Binding base for item_record.
 */
public abstract class GetlogsBindingBase extends ViewDataBinding {

    public final QMUIRoundLinearLayout rootLayout;
    /**
     * These protected holders are for the bound values. The base class never reads them, so what
     * reaches the views depends on the subclass.
     */
    protected Getlogs getlogs;
    protected RecordVModel viewModel;

    protected GetlogsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundLinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setGetlogs(@Nullable Getlogs getlogs);

    public abstract void setViewModel(@Nullable RecordVModel viewModel);

    /** Same as setGetlogs: the callers use this name. */
    public void setItem(@Nullable Getlogs item) {
        setGetlogs(item);
    }
}
