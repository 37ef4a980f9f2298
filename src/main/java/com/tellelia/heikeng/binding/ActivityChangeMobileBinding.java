package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ChangeMobileVModel;

/**
 * Binding base for activity_change_mobile; it holds no view fields, only the ChangeMobileVModel
 * reference for subclasses.
 */
public abstract class ActivityChangeMobileBinding extends ViewDataBinding {

    protected ChangeMobileVModel viewModel;

    protected ActivityChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The binding class representing the inflated view
    */
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @param bindingComponent DataBindingComponent
     * @return The binding class representing the inflated view
     * @deprecated use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attach false, so the caller must attach the returned root
        // itself.
        return (ActivityChangeMobileBinding)inflateInternal(inflater, R.layout.activity_change_mobile, null, false, bindingComponent);
    }

}
