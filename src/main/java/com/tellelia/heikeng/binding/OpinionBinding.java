/*
 * Declares the base binding for the opinion screen, which exposes no views, only a view-model
 * variable. inflate goes through inflateView to inflateViewInternal, which inflates
 * activity_opinion with the default component and no parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.OpinionViewModel;

public abstract class OpinionBinding extends ViewDataBinding {

    @Bindable
    protected OpinionViewModel viewModel;

    protected OpinionBinding(Object component, View view, int fieldCount) {
        super(component, view, fieldCount);
    }

    public static OpinionBinding inflate(LayoutInflater inflater) {
        return inflateView(inflater);
    }

    public static OpinionBinding inflateView(LayoutInflater inflater) {
        return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OpinionBinding inflateViewInternal(LayoutInflater inflater, Object component) {
        return inflateInternal(inflater, R.layout.activity_opinion, null, false, component);
    }

}
