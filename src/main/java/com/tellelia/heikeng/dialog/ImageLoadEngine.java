/*
 * Adapts the picture selector library's ImageEngine to Coil, so each image the library shows is
 * fetched asynchronously into the given ImageView. Every method follows the same path: check the
 * arguments, take the loader for the view's context, build an ImageRequest with the source as data
 * and the view as target, and enqueue it. Only loadGridImage and the three-argument loadImage
 * choose the source type; they pass content URIs as strings and other paths as File objects. The
 * class holds no fields beyond its single shared instance, and it logs each source string under
 * one tag.
 */
package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageLoadEngine implements ImageEngine {
    /**
     * Single shared instance handed to the picture library; the private constructor keeps it the
     * only one.
     */
    public static final ImageLoadEngine instance = new ImageLoadEngine();

    private ImageLoadEngine() {
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Each check throws if its argument is null, before any loading starts.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context2 = imageView.getContext();
        // The view's context must be non-null; the long text is only the message of the exception
        // thrown if it is.
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        // Coil.imageLoader returns the loader shared for this context, so requests from every
        // method here go through one loader.
        ImageLoader imageLoader = Coil.imageLoader(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
        requestBuilder.data(url);
        requestBuilder.target(imageView);
        // enqueue returns at once and the image is set on the view later. The log line below
        // therefore runs before the image appears.
        imageLoader.enqueue(requestBuilder.build());
        // Logs at error level under the tag -shy-. The label number tells which method logged;
        // here it is url4.
        Log.e("-shy-", Intrinsics.stringPlus("url4=: ", url));
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Log.e("-shy-", Intrinsics.stringPlus("url6=: ", url));
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
        requestBuilder.data(url);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Log.e("-shy-", Intrinsics.stringPlus("url5=: ", url));
        // content:// URIs are loaded as strings, anything else as a local file
        if (StringsKt.contains(url, "content://", false)) {
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
            ImageLoader imageLoader = Coil.imageLoader(context2);
            Context context3 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
            requestBuilder.data(url);
            requestBuilder.target(imageView);
            imageLoader.enqueue(requestBuilder.build());
            // Returning here skips the File branch, so only one request is enqueued per call.
            return;
        }
        // new File only wraps the path without touching the disk; whether the file exists is found
        // out when Coil runs the request.
        File file = new File(url);
        Context context4 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "fun ImageView.load(\n    file: File?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(file, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context4);
        Context context5 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context5);
        requestBuilder.data(file);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (StringsKt.contains(url, "content://", false)) {
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
            ImageLoader imageLoader = Coil.imageLoader(context2);
            Context context3 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
            requestBuilder.data(url);
            requestBuilder.target(imageView);
            imageLoader.enqueue(requestBuilder.build());
        } else {
            File file = new File(url);
            Context context4 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "fun ImageView.load(\n    file: File?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(file, imageLoader, builder)");
            ImageLoader imageLoader = Coil.imageLoader(context4);
            Context context5 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context5);
            requestBuilder.data(file);
            requestBuilder.target(imageView);
            imageLoader.enqueue(requestBuilder.build());
        }
        // Logged after enqueue, so the entry appears before the image has loaded.
        Log.e("-shy-", Intrinsics.stringPlus("url1=: ", url));
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback onImageCompleteCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        Log.e("-shy-", Intrinsics.stringPlus("url2=: ", str));
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        Log.e("-shy-", Intrinsics.stringPlus("url3=: ", str));
    }
}
