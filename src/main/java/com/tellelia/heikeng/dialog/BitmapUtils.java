package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Image download and gallery save; both block, so callers run them off the main thread. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Downloads the image at url; null when it can't be read or decoded. */
    public static Bitmap loadBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the bitmap to the gallery under the given title; returns its content URI, or null. */
    public static String saveBitmap(Context context, Bitmap bitmap, String title) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
    }
}
