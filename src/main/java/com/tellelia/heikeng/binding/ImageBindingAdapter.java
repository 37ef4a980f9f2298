package com.tellelia.heikeng.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Binding adapters that put an image into an ImageView: from a URL (loaded with Coil, the
 * placeholder shown meanwhile) or from a drawable resource.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        ImageRequest request = new ImageRequest.Builder(view.getContext())
                .data(url)
                .placeholder(placeholder)
                .target(view)
                .build();
        Coil.imageLoader(view.getContext()).enqueue(request);
    }

    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
