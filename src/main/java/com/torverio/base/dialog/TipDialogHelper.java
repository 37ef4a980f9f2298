/*
 * Shows a loading tip dialog and keeps the most recently shown one so it can be closed later.
 * showTip or showDefaultTip stores the dialog. dismissDialog closes that stored dialog and clears
 * the field, so calling it again does nothing.
 */
package com.torverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.torverio.base.StringIds;

public class TipDialogHelper {
    private QMUITipDialog dialog;

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public QMUITipDialog showDefaultTip(Context context) {
        return showTip(context, context.getString(StringIds.loadingTipResId));
    }

    @SuppressLint("CheckResult")
    public QMUITipDialog showTip(Context context, String tip) {
        // A null context returns null and leaves the stored dialog unchanged.
        if (context == null) {
            return null;
        }
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        dialog.show();
        return dialog;
    }
}
