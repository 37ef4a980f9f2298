/*
 * Abstract binding base that only stores two views, a DisplayTextView in view1 and a
 * NineGridTestLayout in view2, which a subclass constructor hands over with the root and its slot
 * count.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.nine.NineGridTestLayout;

/**
 * Binding base for —.
 */
public abstract class DisplayNineGridBindingBase extends ViewDataBinding {

    public final DisplayTextView view1;
    public final NineGridTestLayout view2;

    protected DisplayNineGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , DisplayTextView view1
        , NineGridTestLayout view2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
    }
}
