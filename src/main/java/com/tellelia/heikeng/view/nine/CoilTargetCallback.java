package com.tellelia.heikeng.view.nine;

import android.graphics.drawable.Drawable;

import coil.target.Target;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Maps target events to callbacks: onSuccess to success.onResourceReady, onStart to
 * start.onLoadStarted, onError to error.onLoadFailed. The three fields
 * can be one object; CoilImageLoader passes lc for all three.
 */
public final class CoilTargetCallback implements Target {

    final ImageWatcher.LoadCallback errorCallback;
    final ImageWatcher.LoadCallback startCallback;
    final ImageWatcher.LoadCallback successCallback;

    public CoilTargetCallback(ImageWatcher.LoadCallback errorCallback,
                              ImageWatcher.LoadCallback startCallback,
                              ImageWatcher.LoadCallback successCallback) {
        this.errorCallback = errorCallback;
        this.startCallback = startCallback;
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(Drawable result) {
        successCallback.onResourceReady(result);
    }

    @Override
    public void onStart(Drawable placeholder) {
        startCallback.onLoadStarted(placeholder);
    }

    @Override
    public void onError(Drawable error) {
        errorCallback.onLoadFailed(error);
    }
}
