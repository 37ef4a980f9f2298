/*
 * Serves ImageWatcher image loads through Coil, fetching the Uri with disk caching enabled and
 * reporting start, success and error to the watcher's callback.
 */
package com.tellelia.heikeng.view.nine;

import android.content.Context;
import android.net.Uri;

import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import com.github.ielse.imagewatcher.ImageWatcher;

public final class CoilImageLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context,
                  Uri uri,
                  ImageWatcher.LoadCallback lc) {
        // A new ImageLoader is created on every load, and the single callback lc receives all
        // three kinds of events.
        ImageLoader.Companion.create(context).enqueue(new ImageRequest.Builder(context)
                .data(uri)
                .diskCachePolicy(CachePolicy.ENABLED)
                .target(new CoilTargetCallback(lc, lc, lc))
                .build());
    }
}
