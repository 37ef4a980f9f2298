/*
 * Abstract binding for the activity_pay layout with a PayVModel variable for subclasses. Only two
 * views are passed in. The constructor reuses them under second names and finds one more view by
 * id.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.PayVModel;

public abstract class ActivityPayBinding extends ViewDataBinding {

    // views
    public final QMUIRoundButton payButton;
    public final LinearLayout payContainer;
    public final QMUIRoundButton butPay;
    public final android.widget.LinearLayout container;
    public final LinearLayout rootLayout;
    // variables
    protected PayVModel viewModel;

    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton payButton, LinearLayout payContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.payContainer = payContainer;
        // butPay and rootLayout are not separate views: they are the same objects as payButton and
        // payContainer. Any change made through one name shows up under the other.
        this.butPay = payButton;
        this.rootLayout = payContainer;
        // Null when the inflated layout has no view with this id.
        this.container = _root.findViewById(R.id.container);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPayBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_pay, null, false, bindingComponent);
    }
}
