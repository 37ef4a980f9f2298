/*
 * Opens a chooser offering image capture, with a video-capture entry added. The photo target is a
 * new file in app-private pictures, shared through FileProvider. onActivityResult sorts the
 * result: a non-empty photo file counts as an image, and otherwise a returned data URI counts as a
 * video. Each path calls onCaptured and then onSaved, which sends the path or URI on and closes
 * the screen. The photo path survives recreation through the saved state.
 */
package com.tellelia.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tellelia.camera.callback.CameraCallback;
import com.torverio.base.model.VideoUrl;
import com.torverio.base.route.IApp;
import com.torverio.base.router.Router;

import java.io.File;

/**
 * Camera screen (started by CpCamera.goCamera): takes a photo, or a video when that is chosen instead,
 * with the device's camera and hands the file on through IApp.sendVideo (videotype "1" = image,
 * "2" = video), then closes. Cancelling closes without a result.
 */
public class JcamerActivity extends Activity implements CameraCallback {
    private static final int CAPTURE = 10089;
    private File photo;
    /**
     * Set by onCaptured and read by onSaved, so onCaptured has to run first.
     */
    private boolean isImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On recreation only the target file is restored, and the chooser is not started
            // again; the pending result still arrives in onActivityResult.
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws when no provider is declared with the package name as its
        // authority.
        Intent image = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName(), photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent chooser = Intent.createChooser(image, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_VIDEO_CAPTURE)});
        startActivityForResult(chooser, CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photo.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE || resultCode != RESULT_OK) {
            finish();
        } else if (photo.length() > 0) {
            onCaptured(null, true);
            onSaved(null, photo.getPath());
        } else if (data != null && data.getData() != null) {
            onCaptured(null, false);
            onSaved(null, data.getData().toString());
        } else {
            // The toast shows this code, then the screen closes.
            onError(-2);
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSaved(Bitmap bitmap, String url) {
        // subscribe() is given no handlers, so the result of the send is ignored and finish does
        // not wait for it.
        Router.getInstance().create(IApp.class).sendVideo(new VideoUrl(url, isImage ? "1" : "2")).subscribe();
        finish();
    }

    @Override
    public void onCaptured(Bitmap bitmap, boolean isImage) {
        this.isImage = isImage;
    }

    @Override
    public void onError(int videoCaptureError) {
        Toast.makeText(this, "拍摄失败" + videoCaptureError, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onFocusTap(float x, float y) {
        return false;
    }
}
