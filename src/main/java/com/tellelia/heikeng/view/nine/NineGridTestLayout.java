/*
 * Concrete grid that classifies each URL as GIF or static by its extension and opens a full-screen
 * preview on click. The preview is an ImageWatcherHelper built with CoilImageLoader, a
 * PreviewDecorView overlay and LoadingPlaceholder. While the preview is active, the helper is
 * stored in App.getApp().bridge, which is set before showing and changed by preview state
 * callbacks.
 */
package com.tellelia.heikeng.view.nine;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.tellelia.heikeng.App;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected boolean onLoadImage(RatioImageView imageView, String url, int ratio) {
        try {
            //检查GIF
            String path = url;
            // The query is stripped before the extension check. For example, "a/b.GIF?x=1" becomes
            // "a/b.GIF", whose last dot segment lowercases to "gif".
            if (path.contains("?")) {
                path = path.split("\\?")[0];
            }
            String[] splits = path.split("\\.");
            if (splits[splits.length - 1].toLowerCase().equals("gif")) {
                loadGifImage(imageView, url, ratio);
            } else {
                loadStaticImage(imageView, url, ratio);
            }
        } catch (Exception e) {
            loadStaticImage(imageView, url, ratio);
        }
        // Returning false makes the base class keep a single image at its square bounds without
        // calling layoutImage.
        return false;
    }

    @Override
    protected void onItemClick(RatioImageView imageView, int position, String url, List<String> list, List<RatioImageView> imageViews) {
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urlList.add(list.get(i));
        }
        try {
            showPreview(position, urlList, imageViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onImageLayout(RatioImageView imageView, String url) {
        try {
            // Repeats the query-stripping and extension split from onLoadImage, ignoring any
            // exception.
            if (url.contains("?")) {
                url = url.split("\\?")[0];
            }
            String[] splits = url.split("\\.");
            splits[splits.length - 1].toLowerCase().equals("gif");
        } catch (Exception e) {
        }
    }

    public void showPreview(int position, List<String> urlList, List<RatioImageView> imageViews) {

        int i = 0;
        SparseArray<ImageView> sparseArray = new SparseArray<>();
        List<Uri> uriList = new ArrayList<>();
        RatioImageView imageView = null;
        // Pairs view i with URL i and remembers the clicked view. URIs are built only for the
        // views, so URLs beyond the shown cells are left out, and queries are dropped from each
        // URI.
        for (RatioImageView iv : imageViews) {
            if (i == position) {
                imageView = iv;
            }
            sparseArray.put(i, iv);
            String url = urlList.get(i);
            if (url.contains("?")) {
                Uri uri = Uri.parse(url.substring(0, url.indexOf("?")));
                uriList.add(uri);
            } else {
                Uri uri = Uri.parse(url);
                uriList.add(uri);
            }
            i++;
        }

        // context must be an Activity; otherwise the cast throws, and onItemClick catches that.
        ImageWatcherHelper imageHelper = ImageWatcherHelper.with((Activity) context,
                new CoilImageLoader());


        PreviewDecorView container = new PreviewDecorView(context);
        imageHelper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher viewer, int position, Uri uri, int phone) {
                // State code 3 stores the helper in bridge and code 4 clears it; other codes leave
                // bridge unchanged.
                if (phone == 3) {
                    App.getApp().bridge = imageHelper;
                } else if (phone == 4) {
                    App.getApp().bridge = null;

                }
            }

            @Override
            public void onStateChangeUpdate(ImageWatcher viewer, ImageView parent, int position, Uri uri, float progress, int flexId) {
            }
        }).setOtherView(container).addOnPageChangeListener(container).setLoadingUIProvider(new LoadingPlaceholder());
        // Set before show so bridge already holds the helper while the preview opens.
        App.getApp().bridge = imageHelper;
        container.bind(imageHelper);
        imageHelper.show(imageView, sparseArray, uriList);
        // Padding is applied after show, once the container is attached.
        applyWindowPadding((Activity) context, container);
    }

    /**
     * Copies the padding of the activity's first content child when ViewCompat.getFitsSystemWindows accepts that child.
     * Otherwise ViewCompat.requestApplyInsets is applied to the container instead.
     */
    private void applyWindowPadding(final Activity activity, final View container) {
        View contentView = activity.findViewById(android.R.id.content);
        boolean needFallback = true;
        if (contentView instanceof ViewGroup) {
            View content = ((ViewGroup) contentView).getChildAt(0);
            if (content != null && ViewCompat.getFitsSystemWindows(content)) {
                needFallback = false;
                container.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                        content.getPaddingBottom());
            }
        }
        if (needFallback) {
            ViewCompat.requestApplyInsets(container);
        }
    }


    public void loadStaticImage(RatioImageView imageView, String url, int ratio) {

    }

    public void loadGifImage(RatioImageView imageView, String url, int ratio) {


    }
}
