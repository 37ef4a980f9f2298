package com.tellelia.heikeng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The video player view of the dynamic screen. */
public class HighEndVideoView extends VideoView {

    public HighEndVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
