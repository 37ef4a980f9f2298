package com.tellelia.heikeng.view.timeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of a date or time picker (year, hour, minute ...); the layouts set three side by side.
 */
public class WheelTimeView extends NumberPicker {

    public WheelTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
