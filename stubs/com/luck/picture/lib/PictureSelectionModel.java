// Stand-in for PictureSelector v2's selection options; forResult starts the system picker or camera.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9, selectionMode = 2;
    private boolean maxSelectEnabledMask, previewImage = true, compress;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean enabled) {
        maxSelectEnabledMask = enabled;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** 1 = single, 2 = multiple. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enabled) {
        previewImage = enabled;
        return this;
    }

    public PictureSelectionModel isCompress(boolean enabled) {
        compress = enabled;
        return this;
    }

    /**
     * Picking goes to the system picker or camera, so the image engine, preview, mask and compress
     * settings are never used, unlike PictureSelector, which opens its own gallery screens that
     * use them.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(chooseMode == PictureMimeType.ofVideo() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            PictureSelector.maxSelectNum = 1;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(PictureMimeType.mimeOf(chooseMode));
            boolean multiple = selectionMode == 2 && maxSelectNum > 1;
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            PictureSelector.maxSelectNum = multiple ? maxSelectNum : 1;
        }
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
