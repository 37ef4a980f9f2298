/*
 * Encodes bitmaps as JPEG in memory, either returning the raw bytes at a quality the caller picks
 * or shrinking the encoding toward 32 KB and decoding it back into a new Bitmap. The shared
 * instance holds no state, so calls do not affect one another.
 */
package com.tellelia.heikeng.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public final class BitmapCompressor {
    public static final BitmapCompressor instance = new BitmapCompressor();

    private BitmapCompressor() {
    }

    /**
     * A null bmp is rejected with an exception. quality goes straight to Bitmap.compress, which
     * accepts 0 to 100.
     */
    public final byte[] compressToJpeg(Bitmap bmp, int quality, boolean flag) {
        Intrinsics.checkNotNullParameter(bmp, "bmp");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
        byte[] result = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }

    public final Bitmap compressToSize(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // After this first pass at 100, the loop re-encodes at 100, 90, down to 0 until the bytes
        // fit. If quality 0 is still over 32768 bytes, quality becomes -10, the loop ends, and
        // that last encoding is decoded anyway.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Lower the JPEG quality step by step until the data fits into 32 KB
        while (os.toByteArray().length > 32 * 1024 && quality >= 0) {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            quality -= 10;
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, null);
    }
}
