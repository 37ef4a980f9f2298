/*
 * Abstract binding that holds two text views passed in through a subclass constructor. It has no
 * inflate method of its own, so the mapped views must be supplied by a subclass.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
