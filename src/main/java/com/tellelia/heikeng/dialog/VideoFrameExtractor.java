/*
 * Reads one frame from a video file and may resize it, returning null when the frame cannot be
 * read. targetFps works as a mode switch here, not as a frame rate.
 */
package com.tellelia.heikeng.dialog;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.IOException;

public class VideoFrameExtractor {
    public static Bitmap extractFrame(String videoPath, int targetFps) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);

            // A negative time lets the retriever return whichever frame it considers
            // representative.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException ex) {
            // Frame could not be read; return null.
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
            }
        }

        if (bitmap != null) {
            // Example: 1920x1080 scales by 512/1920 to 512x288. Frames whose longer side is
            // already at most 512 are left as they are.
            if (targetFps == 1) { // Scale down the bitmap
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int max = Math.max(width, height);
                if (max > 512) {
                    float scale = 512f / max;
                    int w = Math.round(scale * width);
                    int h = Math.round(scale * height);
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                }
            } else if (targetFps == 3) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The target size equals the frame's own size, and the flag lets the utility
                // recycle the input bitmap. Any other targetFps returns the frame unchanged.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        }
        return bitmap;
    }
}
