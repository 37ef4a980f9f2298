/*
 * Simulates a key press for the app. HOME is handled by launching the home screen. Other key codes
 * are injected as a down-up pair from a background thread.
 */
package com.torverio.base.util;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import com.torverio.base.base.BaseApplication;

public class KeyEventUtils {
    /**
     * 在子线程中模拟按下并抬起指定按键
     *
     * @param keyCode 按键码
     */
    private static void sendKeyDownUp(final int keyCode) {
        // Instrumentation's synchronous key methods refuse to run on the main thread, so each key
        // press gets its own new thread.
        new Thread(
                () -> new Instrumentation().sendKeyDownUpSync(keyCode)
        ).start();
    }

    /**
     * HOME 键通过启动桌面实现，其余按键通过 Instrumentation 模拟
     *
     * @param keyCode 按键码
     */
    public static void dispatchKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is needed because the start comes from the application instance, not from
            // an Activity.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            BaseApplication.getInstance().startActivity(home);
        } else if (keyCode == KeyEvent.KEYCODE_PASTE) {
            // KEYCODE_PASTE is injected only on API 24 and above. On older versions the call does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sendKeyDownUp(keyCode);
            }

        } else {
            sendKeyDownUp(keyCode);
        }
    }
}
