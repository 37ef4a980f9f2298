/*
 * Opens the dialer with a phone number, or shows a toast when the number is empty.
 */
package com.torverio.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.torverio.base.StringIds;

/**
 * <pre>
 *     desc   : 手机相关的一些工具封装
 * </pre>
 */

public final class PhoneUtils {
    public static final PhoneUtils instance = new PhoneUtils();

    private PhoneUtils() {
    }

    public static void dial(Context context, String phoneNum) {
        // A null or empty number shows the empty-phone string instead. With a null context the
        // toast text is null.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.instance.showToast(context, context == null ? null : context.getString(StringIds.emptyPhoneResId), Toast.LENGTH_SHORT);
            return;
        }
        // ACTION_DIAL only pre-fills the dialer, so it does not need the call-phone permission. A
        // null context skips the start.
        Intent intentTel = new Intent(Intent.ACTION_DIAL);
        intentTel.setData(Uri.parse("tel:" + phoneNum));
        if (context != null) {
            context.startActivity(intentTel);
        }
    }
}
