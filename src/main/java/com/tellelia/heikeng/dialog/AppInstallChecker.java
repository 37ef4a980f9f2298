package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app with the given package name is installed. */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
