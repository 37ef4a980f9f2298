/*
 * Callback interface through which camera code reports progress, saved or captured bitmaps, error
 * codes and focus taps, where onFocusTap returns a boolean.
 */
package com.tellelia.camera.callback;

import android.graphics.Bitmap;

public interface CameraCallback {
    void onProgress(int progress);

    void onSaved(Bitmap bitmap, String url);

    void onCaptured(Bitmap bitmap, boolean isImage);

    void onError(int videoCaptureError);

    boolean onFocusTap(float x, float y);
}
