/*
 * Converts between dp and pixels, and reads the screen width and status bar height. dp2px and
 * intDp2px use the density of the given context's default display. px2dp, getScreenWidth and
 * getStatusBarHeight read from the application instance.
 */
package com.torverio.base.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torverio.base.base.BaseApplication;

import java.lang.reflect.Field;

public class ScreenUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        final float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * int 类型的 dp 转 px
     *
     * @param context 上下文
     * @param dp      dp 值
     */
    public static int intDp2px(Context context, int dp) {
        final float scale = getDensity(context);
        // Same rounding as dp2px. The int dp is promoted to float before the multiply.
        return (int) (dp * scale + 0.5f);
    }

    public static float getDensity(Context context) {
        float density;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(dm);
            density = dm.density;
        } catch (Exception e) {
            // If the display metrics cannot be read, 1.0 (the 160 dpi baseline) is returned as the density.
            density = 1.0f;
        }
        return density;
    }

    public static int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Application application = BaseApplication.getInstance();
        WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getStatusBarHeight() {
        Class<?> c;
        Object obj;
        Field field;
        // 75 px is returned when the reflection below fails.
        int x, statusBarHeight = 75;
        try {
            // Reads the id of the platform's internal status_bar_height dimen by reflection, then
            // resolves it to pixels with the app's resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = BaseApplication.getInstance().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int px2dp(float pxValue) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp. For example, 28 px at density 2.75 gives 10.18 + 0.5, which
        // becomes 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
