/*
 * Shows toasts through static and instance entry points that all end in showToast(context, text,
 * duration). showResToast first resolves a string id, and the two-argument static form fixes
 * LENGTH_SHORT. The last toast made is kept in a static field.
 */
package com.torverio.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * <pre>
 *     desc   : 统一弹提示消息工具
 * </pre>
 */
public final class ToastUtils {

    private static Toast toast;
    public static final ToastUtils instance = new ToastUtils();

    private ToastUtils() {
    }

    public final void showResToast(Context context, int rId, int duration) {
        showToast(context, context == null ? null : context.getString(rId), duration);
    }

    public static void showToast(Context context, CharSequence text) {
        instance.showToast(context, text, Toast.LENGTH_SHORT);
    }

    public final void showToast(Context context, CharSequence text, int duration) {
        // Each call builds a new Toast and does not cancel any toast shown before it.
        Toast t = Toast.makeText(context, text, duration);
        toast = t;
        if (toast != null) {
            toast.show();
        }
    }
}
