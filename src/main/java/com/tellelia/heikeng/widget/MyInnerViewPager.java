package com.tellelia.heikeng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager nested in a scrolling list: while a finger is on it, the parents may not take the
 * drag away, so horizontal swipes turn its pages.
 */
public class MyInnerViewPager extends ViewPager {

    public MyInnerViewPager(Context context) {
        super(context);
    }

    public MyInnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }
}
