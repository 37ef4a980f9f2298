// Stand-in for PictureSelector v2's PictureMimeType: the choose modes and their MIME filters.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static String mimeOf(int chooseMode) {
        return chooseMode == 1 ? "image/*" : chooseMode == 2 ? "video/*" : "*/*";
    }
}
