/*
 * Declares the base binding for a layout whose root is a rounded linear layout. It keeps that root
 * view and the amount and view-model variables, and leaves the two setters to subclasses.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.AmountList;
import com.tellelia.heikeng.viewmodel.BalanceViewModel;

public abstract class AmountBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundLinearLayout rootLayout;

    @Bindable
    protected AmountList amount;
    @Bindable
    protected BalanceViewModel viewModel;
    protected AmountList mAmount;
    protected BalanceViewModel mViewModel;

    /**
     * fieldCount is the number of observable slots the subclass uses. The root layout arrives
     * already located.
     */
    protected AmountBinding(Object component, View view, int fieldCount, QMUIRoundLinearLayout rootLayout) {
        super(component, view, fieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setAmount(@Nullable AmountList amount);
    public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

}
