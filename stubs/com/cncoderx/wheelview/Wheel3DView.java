// Stand-in for the cncoderx Wheel3DView: the WheelView stand-in with rows shrinking away from the
// centre like a drum.
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;

public class Wheel3DView extends WheelView {
    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float scaleAt(int offset) {
        return (float) Math.cos(Math.toRadians(offset * 90.0 / (visibleItems / 2 + 1)));
    }
}
