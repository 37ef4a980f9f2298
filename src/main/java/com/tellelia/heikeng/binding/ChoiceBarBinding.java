/*
 * Abstract binding holding two LinearLayouts, two TextViews and two bindable Boolean flags,
 * mFlagOne and mFlagTwo. The views come in through the constructor; setting the flags, which may
 * be null since they are boxed, and applying them to views is left to a subclass.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @Bindable
    protected Boolean mFlagOne;

    @Bindable
    protected Boolean mFlagTwo;

    protected ChoiceBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llLeft, LinearLayout llRight, TextView tvLeft, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }
}
