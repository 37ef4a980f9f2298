// Stand-in for iielse ImageWatcher (com.github.ielse.imagewatcher, JitPack only): a full-screen pager
// over the activity showing the given pictures through the Loader; a tap closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    final ViewPager pager;
    Loader loader;
    LoadingUIProvider loadingUIProvider;
    final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private List<Uri> uris = new ArrayList<>();
    private ImageView clicked;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void show(ImageView clicked, SparseArray<ImageView> group, List<Uri> urls) {
        this.clicked = clicked;
        uris = new ArrayList<>(urls);
        int index = group.indexOfValue(clicked);
        int position = index < 0 ? 0 : group.keyAt(index);
        pager.setAdapter(new Pages());
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        notifyState(STATE_ENTER_DISPLAYING);
    }

    void dismiss() {
        notifyState(STATE_EXIT_HIDING);
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    private void notifyState(int state) {
        int pos = pager.getCurrentItem();
        Uri uri = pos < uris.size() ? uris.get(pos) : null;
        for (OnStateChangedListener l : new ArrayList<>(stateListeners)) {
            l.onStateChangeUpdate(this, clicked, pos, uri, 1f, state);
            l.onStateChanged(this, pos, uri, state);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
            if (loading != null) page.addView(loading);
            page.setOnClickListener(v -> dismiss());
            container.addView(page);
            if (loader != null) loader.load(getContext(), uris.get(position), new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    if (loading != null) loadingUIProvider.stop(loading);
                    image.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (loading != null) loadingUIProvider.start(loading);
                    image.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (loading != null) loadingUIProvider.stop(loading);
                    image.setImageDrawable(errorDrawable);
                }
            });
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }
}
