// Stand-in for iielse ImageWatcherHelper (JitPack only): puts an ImageWatcher (and the other view
// over it) on top of the activity's content when show() is called.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher watcher;
    private View otherView;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity);
        watcher.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.stateListeners.add(listener);
        return this;
    }

    public ImageWatcherHelper setOtherView(View view) {
        otherView = view;
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        watcher.pager.addOnPageChangeListener(listener);
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        watcher.loadingUIProvider = provider;
        return this;
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls) {
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(-1, -1));
            if (otherView != null && otherView.getParent() == null) watcher.addView(otherView, new ViewGroup.LayoutParams(-1, -1));
        }
        watcher.show(clicked, imageGroup, urls);
    }
}
