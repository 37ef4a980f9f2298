// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served; sign-in service): one-key login
// answers 6000 with token "jv-<mobile>", mobile from system property jverify.phone (default 13800000000),
// which the backend stand-in accepts; answers arrive on the main thread (8000 init, 7000 pre-login).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class JVerificationInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized, debug;
    private static JVerifyUIConfig uiConfig;

    public static void init(Context context, RequestCallback<String> callback) {
        initialized = true;
        if (callback != null) MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /**
     * Here only an earlier init() decides the answer, whereas the SDK also checks that the current
     * network and SIM support one-key login.
     */
    public static boolean checkVerifyEnable(Context context) {
        return initialized;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> {
            if (initialized) listener.onResult(7000, "preLogin success");
            else listener.onResult(2002, "not initialized");
        });
    }

    /**
     * No login page opens and the settings go unused, so autoFinish, timeout and the page event
     * listener never act, unlike the SDK.
     */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        MAIN.post(() -> {
            if (!initialized) {
                listener.onResult(2002, "not initialized", "");
                return;
            }
            String token = "jv-" + System.getProperty("jverify.phone", "13800000000");
            if (debug) Log.d("JVerification", "loginAuth token " + token + (uiConfig == null ? "" : " with custom UI"));
            listener.onResult(6000, token, "CM");
        });
    }
}
