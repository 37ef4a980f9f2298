/*
 * Abstract binding for a time picker layout that holds three WheelTimeView references for the
 * start, end and step wheels and declares no bound variables. The constructor assigns them in
 * parameter order, so the three same-typed arguments must be passed as start, end, step.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

public abstract class TimePickerBinding extends androidx.databinding.ViewDataBinding {

    public final com.tellelia.heikeng.view.timeview.WheelTimeView startTimeWheel;
    public final com.tellelia.heikeng.view.timeview.WheelTimeView endTimeWheel;
    public final com.tellelia.heikeng.view.timeview.WheelTimeView stepTimeWheel;

    protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellelia.heikeng.view.timeview.WheelTimeView startTimeWheel
        , com.tellelia.heikeng.view.timeview.WheelTimeView endTimeWheel
        , com.tellelia.heikeng.view.timeview.WheelTimeView stepTimeWheel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startTimeWheel = startTimeWheel;
        this.endTimeWheel = endTimeWheel;
        this.stepTimeWheel = stepTimeWheel;
    }
}
