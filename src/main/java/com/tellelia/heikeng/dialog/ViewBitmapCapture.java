package com.tellelia.heikeng.dialog;

import android.graphics.Bitmap;
import android.view.View;

import f.m.a.p.f_2;

/**
 * Static wrapper only; the result comes unchanged from f_2.a.
 */
public class ViewBitmapCapture {
    /**
     * 将 View 转换为 Bitmap
     *
     * @param view 要转换的 View
     * @return 返回的 Bitmap
     */
    public static Bitmap captureView(View view) {
        return f_2.a(view);
    }
}
