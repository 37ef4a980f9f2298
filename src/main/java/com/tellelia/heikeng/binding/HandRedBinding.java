/*
 * Declares the base binding for the hand-red screen. A button and a layout come from the subclass
 * constructor, and a pay button is looked up by id. The static helpers inflate activity_hand_red
 * with the default component and no parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HandRedVModel;

public abstract class HandRedBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton handRedButton;
    @NonNull
    public final LinearLayout handRedLayout;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butPay;

    @Bindable
    protected HandRedVModel viewModel;

    protected HandRedBinding(Object component, View view, int fieldCount, QMUIRoundButton handRedButton, LinearLayout handRedLayout) {
        super(component, view, fieldCount);
        this.handRedButton = handRedButton;
        this.handRedLayout = handRedLayout;
        // Looked up after super() has stored the root view. findViewById returns null if the
        // layout lacks this id.
        this.butPay = view.findViewById(R.id.but_pay);
    }

    public static HandRedBinding inflate(LayoutInflater inflater) {
        return inflateView(inflater);
    }

    public static HandRedBinding inflateView(LayoutInflater inflater) {
        return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HandRedBinding inflateViewInternal(LayoutInflater inflater, Object component) {
        return inflateInternal(inflater, R.layout.activity_hand_red, null, false, component);
    }

}
