package com.tellelia.heikeng.dialog;

import android.graphics.Bitmap;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDrawableHelper;

/**
 * Static wrapper only; the result comes unchanged from QMUIDrawableHelper.createBitmapFromView.
 */
public class ViewBitmapCapture {
    /**
     * 将 View 转换为 Bitmap
     *
     * @param view 要转换的 View
     * @return 返回的 Bitmap
     */
    public static Bitmap captureView(View view) {
        return QMUIDrawableHelper.createBitmapFromView(view);
    }
}
