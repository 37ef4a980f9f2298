/*
 * Static helpers that start activities from an Activity, Fragment or Context. They can add a
 * Bundle, a request code or a Jump model. Calls made through an Activity then apply the shared
 * enter and exit transition. Fragment calls and non-Activity contexts get no override. Every
 * method is static, and the instance field and private constructor carry no state.
 */
package com.torverio.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torverio.base.AnimIds;
import com.torverio.base.model.Jump;

import java.util.Objects;

/**
 * <pre>
 *     desc   : 页面跳转统一封装库
 * </pre>
 */
public final class ActivityJumper {

    public static final ActivityJumper instance = new ActivityJumper();
    /**
     * Transition resource ids are read once when the class loads. getEnterAnim and getExitAnim
     * expose the opening pair.
     */
    private static final int enterAnim = AnimIds.enterAnim;
    private static final int exitAnim = AnimIds.exitAnim;
    private static final int closeEnterAnim = AnimIds.closeEnterAnim;
    private static final int closeExitAnim = AnimIds.closeExitAnim;

    private ActivityJumper() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (context != null) {
            context.startActivity(intent);
        }
        // overridePendingTransition has to follow startActivity to change this transition. A
        // non-Activity context such as the application has no such method, so it starts without
        // one.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // requireNonNull makes a null bundle fail with NullPointerException before anything is
        // started.
        intent.putExtras(Objects.requireNonNull(bundle));
        if (context != null) {
            context.startActivity(intent);
        }

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityForResult(Activity context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(Objects.requireNonNull(bundle));
        // The result is delivered to this Activity's onActivityResult with the same requestCode.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void startFragmentForResult(Fragment context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context.getContext(), cls);
        intent.putExtras(Objects.requireNonNull(bundle));
        // Starting through the Fragment sends the result to the fragment's onActivityResult. No
        // transition is overridden here.
        context.startActivityForResult(intent, requestCode);
    }

    public static int getEnterAnim() {
        return enterAnim;
    }

    public static int getExitAnim() {
        return exitAnim;
    }

    public static void startActivityByJump(Context context, Jump jump) {
        Intent intent = new Intent(context, jump.getDestination());
        Bundle bundle = jump.getBundle();
        // Destination and extras both come from the Jump. A null bundle just starts the target
        // without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityForResultSimple(Activity context, Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        // Same as startActivityForResult, but without extras.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void startFragmentForResultSimple(Fragment context, Class<?> cls, int requestCode) {
        Intent intent = new Intent(context.getContext(), cls);
        // Fragment variant without extras. The result returns to the fragment.
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivityClearTask(Context context, Class<?> cls) {
        // With these flags the target starts as the root of a fresh task, and the activities
        // previously in that task are removed.
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_CLEAR_TASK needs FLAG_ACTIVITY_NEW_TASK; OR-ing keeps any flags the Intent already carries.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | intent.getFlags());
        if (context != null) {
            context.startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

}
