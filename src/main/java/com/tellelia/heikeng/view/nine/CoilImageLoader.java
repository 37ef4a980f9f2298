package com.tellelia.heikeng.view.nine;

import android.content.Context;
import android.net.Uri;

import e.p.b_2;
import e.p.h_2;

import f.j.a.a.a;

/**
 * Starts one load for the uri and sends every target event to the same lc callback.
 */
public final class CoilImageLoader implements a.l {

    @Override
    public void a(Context context,
                  Uri uri,
                  a.k lc) {
        e.d_2.a_4.a(context).a(new h_2.a(context)
                .c(uri)
                .e(b_2.ENABLED)
                .o(new CoilTargetCallback(lc, lc, lc))
                .b());
    }
}
