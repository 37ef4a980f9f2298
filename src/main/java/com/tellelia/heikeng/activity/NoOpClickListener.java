package com.tellelia.heikeng.activity;

import android.view.View;

import h.g0.c.l;
import h.g0.d.m;
import h.z;

/**
 * Click handler that ignores the view. It keeps no state, so the single INSTANCE can be shared by
 * any number of views.
 */
final class NoOpClickListener extends m implements l {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return z.a;
    }

    NoOpClickListener() {
        super(1);
    }

    public final void invoke(View it) {
        h.g0.d.l.e(it, "it");
    }
}
