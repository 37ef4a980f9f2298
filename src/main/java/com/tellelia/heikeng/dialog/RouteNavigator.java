/*
 * Starts an Activity named by a class path relative to the app's package, and can carry query
 * parameters along as extras.
 */
package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RouteNavigator {

    public static final RouteNavigator instance = new RouteNavigator();

    private RouteNavigator() {
    }

    public final void launchActivity(String urlto, Context context, boolean newTask) {
        Intrinsics.checkNotNullParameter(urlto, "urlto");
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: package a.b and urlto "ui.LoginActivity?id=5" produce
        // "a.b.ui.LoginActivity?id=5".
        String url = context.getPackageName() + "." + urlto;
        Log.e("-shy-", Intrinsics.stringPlus("url222=: ", url));
        try {
            // When a '?' is present, the class name is whatever UrlUtils.stripQuery returns. The
            // Bundle from toBundle must be non-null, or checkNotNull throws.
            if (StringsKt.contains(url, "?", false)) {
                Intent intent = new Intent(context, Class.forName(UrlUtils.INSTANCE.stripQuery(url)));
                Bundle toBundle = UrlUtils.INSTANCE.toBundle(url);
                Intrinsics.checkNotNull(toBundle);
                intent.putExtras(toBundle);
                if (newTask) {
                    // setFlags replaces any flags already set. NEW_TASK is what lets a context
                    // that is not an Activity start the target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, Class.forName(url));
                if (newTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            // Only a missing class is caught, and in that case nothing is started. Other failures
            // from startActivity still propagate.
            e.printStackTrace();
        }
    }
}
