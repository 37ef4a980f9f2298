package com.torverio.base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import h.g0.c.l;
import h.g0.d.m;
import h.z;

// Finishes the hosting activity when the back image is clicked
final class TitleBarBackListener extends m implements l {
    /**
     * Kept so the click can finish the activity that hosts the bar.
     */
    final Context $context;

    TitleBarBackListener(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a View, or the cast fails.
        invoke((View) o);
        return z.a;
    }

    /**
     * A context that is not an Activity, such as the application context, throws
     * ClassCastException here on click.
     */
    public final void invoke(View view) {
        h.g0.d.l.e(view, "it");
        ((Activity) this.$context).finish();
    }
}
