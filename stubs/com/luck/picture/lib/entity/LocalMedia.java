// Stand-in for PictureSelector v2's LocalMedia: one picked item (path is a content:// uri or a file path).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
