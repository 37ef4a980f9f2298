/*
 * Base binding that exposes three WheelTimeView wheels passed in by a subclass constructor, with
 * no model and no inflate helper.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.view.timeview.WheelTimeView;

public abstract class WheelTimeLayoutBinding extends ViewDataBinding {

    public final WheelTimeView mWheelOne;

    public final WheelTimeView mWheelTwo;

    public final WheelTimeView mWheelThree;

    protected WheelTimeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
        WheelTimeView wheelOne, WheelTimeView wheelTwo, WheelTimeView wheelThree) {
        super(bindingComponent, root, localFieldCount);
        this.mWheelOne = wheelOne;
        this.mWheelTwo = wheelTwo;
        this.mWheelThree = wheelThree;
    }
}
