// Stand-in for PictureSelector v2's OnImageCompleteCallback (loading progress of a long image; the
// app only passes it on).
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
}
