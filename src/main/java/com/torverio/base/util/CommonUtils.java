/*
 * Holds one static helper that looks for a running service through ActivityManager.
 */
package com.torverio.base.util;

import android.app.ActivityManager;
import android.content.Context;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Whether a service with the given class name is running. */
    public static boolean hasServiceRunning(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list; a match needs the exact fully qualified class
        // name.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(serviceName)) return true;
        }
        return false;
    }
}
