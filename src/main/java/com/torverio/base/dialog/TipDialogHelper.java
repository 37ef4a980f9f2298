package com.torverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.h_2;
import com.torverio.base.StringIds;

/**
 * Holds at most one dialog. Each showTip replaces the reference, so dismissDialog closes only the
 * most recently shown one.
 */
public class TipDialogHelper {
    private h_2 dialog;

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public h_2 showDefaultTip(Context context) {
        return showTip(context, context.getString(StringIds.errorResId));
    }

    @SuppressLint("CheckResult")
    public h_2 showTip(Context context, String tip) {
        // A null context returns null and leaves the held dialog untouched.
        if (context == null) {
            return null;
        }
        dialog = new h_2.a(context)
                .f(1)
                .g(tip)
                .a();
        dialog.show();
        return dialog;
    }
}
