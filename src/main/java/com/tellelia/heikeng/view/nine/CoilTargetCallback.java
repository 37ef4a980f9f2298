package com.tellelia.heikeng.view.nine;

import android.graphics.drawable.Drawable;

import coil.target.b_2;

import f.j.a.a.a;

/**
 * Maps target events to callbacks: a to success.a, c to start.b, d to error.c. The three fields
 * can be one object; CoilImageLoader passes lc for all three.
 */
public final class CoilTargetCallback implements b_2 {

    final a.k errorCallback;
    final a.k startCallback;
    final a.k successCallback;

    public CoilTargetCallback(a.k errorCallback,
                              a.k startCallback,
                              a.k successCallback) {
        this.errorCallback = errorCallback;
        this.startCallback = startCallback;
        this.successCallback = successCallback;
    }

    @Override
    public void a(Drawable result) {
        successCallback.a(result);
    }

    @Override
    public void c(Drawable placeholder) {
        startCallback.b(placeholder);
    }

    @Override
    public void d(Drawable error) {
        errorCallback.c(error);
    }
}
