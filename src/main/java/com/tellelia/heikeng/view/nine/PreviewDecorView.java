package com.tellelia.heikeng.view.nine;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * Overlay over the full-screen image viewer: a page number at the top, following the pager.
 */
public class PreviewDecorView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final TextView indicator;

    public PreviewDecorView(Context context) {
        super(context);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Starts the page number at the first image of the viewer the overlay is set on. */
    public void bind(ImageWatcherHelper helper) {
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
