/*
 * Opens the login, one-click login and registration screens. Each of these goes through launch,
 * which starts the activity with an explicit intent and applies the shared transition animations
 * when the caller is an activity.
 */
package com.tellelia.heikeng.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tellelia.heikeng.activity.LoginActivity;
import com.tellelia.heikeng.activity.OneLoginActivity;
import com.tellelia.heikeng.activity.RegisterActivity;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigator {
    /**
     * Stateless shared instance; the private constructor below keeps it the only one.
     */
    public static final ActivityNavigator instance = new ActivityNavigator();

    private ActivityNavigator() {
    }

    public final void launch(Context context, Class<?> cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cls, "cls");
        context.startActivity(new Intent(context, cls));
        // overridePendingTransition has to follow startActivity directly to affect that
        // transition. Other contexts lack the method, so they open with the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(ActivityJumper.instance.getEnterAnim(), ActivityJumper.instance.getExitAnim());
        }
    }

    public final void launchLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        launch(context, LoginActivity.class);
    }

    public final void launchOneLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        launch(context, OneLoginActivity.class);
    }

    public final void launchRegister(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        launch(context, RegisterActivity.class);
    }

}
