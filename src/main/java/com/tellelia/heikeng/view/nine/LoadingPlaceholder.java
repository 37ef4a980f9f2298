/*
 * Supplies ImageWatcher's loading indicator, a centred wrap-content view inflated from imgitem.
 * start schedules the view to become visible after 500 ms on a Handler and remembers that runnable
 * and view. stop cancels the pending show if it targets the same view, then hides the view. A load
 * that finishes quickly therefore never flashes the indicator.
 */
package com.tellelia.heikeng.view.nine;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tellelia.heikeng.R;

import com.github.ielse.imagewatcher.ImageWatcher;

public class LoadingPlaceholder implements ImageWatcher.LoadingUIProvider {
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Bound to the looper of the thread that constructs this provider, so the delayed show runs on
     * that thread.
     */
    private final Handler handler = new Handler();
    private Runnable pendingShow;
    private View pendingView;

    @Override
    public View initialView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.imgitem, null);
        // The same LayoutParams object is shared by every view this provider inflates.
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void start(View view) {
        // Show the loading view after a short delay.
        if (pendingShow != null) {
            // Only one pending show is tracked, so a new start cancels the earlier one even when
            // it was for another view.
            handler.removeCallbacks(pendingShow);
        }
        pendingShow = new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        };
        pendingView = view;
        // With a 500 ms delay, a stop within half a second leaves the view hidden throughout.
        handler.postDelayed(pendingShow, 500);
    }

    @Override
    public void stop(View view) {
        // A stop for a different view leaves the current pending show scheduled.
        if (pendingShow != null && pendingView == view) {
            handler.removeCallbacks(pendingShow);
            pendingShow = null;
            pendingView = null;
        }
        // The view is hidden in every case, whether or not a show was pending.
        view.setVisibility(View.GONE);
    }
}
