package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import e.p.h_2;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
public final class ImageLoadEngine implements ImageEngine {
    public static final ImageLoadEngine instance = new ImageLoadEngine();

    private ImageLoadEngine() {
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The request uses the ImageView's own context; the context parameter is checked but not
        // used for loading.
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        e.d_2 a2 = e.a.a(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        h_2.a aVar = new h_2.a(context3);
        aVar.c(url);
        aVar.n(imageView);
        a2.a(aVar.b());
        // The numbered tags url1 to url6 show which entry point logged the request.
        Log.e("-shy-", Intrinsics.stringPlus("url4=: ", url));
    }

    /**
     * Folder covers always pass the url as a string, whatever its scheme.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Unlike the other methods, this one logs before the request is built.
        Log.e("-shy-", Intrinsics.stringPlus("url6=: ", url));
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        e.d_2 a2 = e.a.a(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        h_2.a aVar = new h_2.a(context3);
        aVar.c(url);
        aVar.n(imageView);
        a2.a(aVar.b());
    }

    /**
     * Grid thumbnails split on the scheme so local paths load as files.
     */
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
            e.d_2 a2 = e.a.a(context2);
            Context context3 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            h_2.a aVar = new h_2.a(context3);
            aVar.c(url);
            aVar.n(imageView);
            a2.a(aVar.b());
            // Returning here keeps the File branch from also running for content URIs.
            return;
        }
        // Every other string is wrapped as a File path, whatever form it has.
        File file = new File(url);
        Context context4 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "fun ImageView.load(\n    file: File?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(file, imageLoader, builder)");
        e.d_2 a3 = e.a.a(context4);
        Context context5 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        h_2.a aVar2 = new h_2.a(context5);
        aVar2.c(file);
        aVar2.n(imageView);
        a3.a(aVar2.b());
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // This is the same split as in loadGridImage: content URIs stay strings, and everything
        // else becomes a File.
        if (StringsKt.contains(url, "content://", false)) {
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
            e.d_2 a2 = e.a.a(context2);
            Context context3 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            h_2.a aVar = new h_2.a(context3);
            aVar.c(url);
            aVar.n(imageView);
            a2.a(aVar.b());
        } else {
            File file = new File(url);
            Context context4 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "fun ImageView.load(\n    file: File?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(file, imageLoader, builder)");
            e.d_2 a3 = e.a.a(context4);
            Context context5 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "context");
            h_2.a aVar2 = new h_2.a(context5);
            aVar2.c(file);
            aVar2.n(imageView);
            a3.a(aVar2.b());
        }
        // Both branches reach this log, which is why it sits after the if/else.
        Log.e("-shy-", Intrinsics.stringPlus("url1=: ", url));
    }

    /**
     * Only the url and the ImageView are used; the large-image view and the completion callback
     * receive nothing here.
     */
    @Override
    public void loadImage(Context context, String str, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback onImageCompleteCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        e.d_2 a2 = e.a.a(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        h_2.a aVar = new h_2.a(context3);
        aVar.c(str);
        aVar.n(imageView);
        a2.a(aVar.b());
        Log.e("-shy-", Intrinsics.stringPlus("url2=: ", str));
    }

    /**
     * This matches the five-argument overload apart from its log tag, and it always loads the url
     * as a string.
     */
    @Override
    public void loadImage(Context context, String str, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        e.d_2 a2 = e.a.a(context2);
        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        h_2.a aVar = new h_2.a(context3);
        aVar.c(str);
        aVar.n(imageView);
        a2.a(aVar.b());
        Log.e("-shy-", Intrinsics.stringPlus("url3=: ", str));
    }
}
