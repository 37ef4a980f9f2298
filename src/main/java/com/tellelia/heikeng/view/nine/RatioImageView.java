/*
 * ImageView whose height can follow its width by a fixed ratio, and whose drawable is darkened
 * while touched. The tint is applied on press and removed on release or cancel, after which the
 * base class handles the event as usual.
 */
package com.tellelia.heikeng.view.nine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {

    private float ratio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("Asfakf", "onMeasure");
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight;
        // A ratio of 0, the default, keeps the parent's height spec. Otherwise the height is fixed
        // at width/ratio, so width 300 with ratio 1.5 gives 200.
        if (ratio != 0f) {
            measureHeight = (int) (measureWidth / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight,MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate keeps the gray multiply tint from affecting other users of the same
                    // drawable state.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            // The tint is cleared on cancel as well as release so it never sticks after an aborted
            // touch.
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            default:
                break;
        }
        // Delegating to the superclass keeps click listeners working.
        return super.onTouchEvent(event);
    }

    /**
     * Applies from the next measure pass; no relayout is requested here.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
