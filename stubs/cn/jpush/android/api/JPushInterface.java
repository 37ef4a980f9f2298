// Stand-in for JPush (cn.jiguang.sdk:jpush, not served; push service): no server; deliverNotification /
// deliverMessage (called by a test or the start) and the SDK's own events reach the app's receiver as
// the broadcast cn.jpush.android.intent.RECEIVE_MESSAGE to this package; nothing while push is stopped.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;
import java.util.UUID;

public final class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind", EXTRA_PAYLOAD = "payload";
    private static volatile boolean debug, stopped;
    private static String registrationId;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        send(context, "register", registrationId);
        send(context, "connected", Boolean.TRUE);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        send(context, "alias", new JPushMessage(0, sequence, alias));
    }

    public static void deleteAlias(Context context, int sequence) {
        send(context, "alias", new JPushMessage(0, sequence, null));
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Stand-in entry: a notification arrives (opened=false) or the user opens it (opened=true). */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        if (!stopped) send(context, opened ? "opened" : "arrived", message);
    }

    /** Stand-in entry: a custom (in-app) message arrives. */
    public static void deliverMessage(Context context, CustomMessage message) {
        if (!stopped) send(context, "message", message);
    }

    private static void send(Context context, String kind, Serializable payload) {
        if (debug) Log.d("JPush", kind + ": " + payload);
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).addCategory(pkg).setPackage(pkg)
                .putExtra(EXTRA_KIND, kind).putExtra(EXTRA_PAYLOAD, payload));
    }
}
