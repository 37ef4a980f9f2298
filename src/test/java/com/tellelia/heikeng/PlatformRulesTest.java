/*
 * Checks the rules the platform jobs rest on, under Robolectric, mostly on BuyActivity screens.
 * overlays lists the window manager shadow's views minus the activity windows, and touch sends one
 * event at a given x. With these the tests check when the dev badge and the dialer appear and how
 * a drag moves the dialer and carries over. Two further tests check how WeChat share replies are
 * handled and what the map demo's confirm does without a place.
 */
package com.tellelia.heikeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tellelia.heikeng.activity.BuyActivity;
import com.tellelia.heikeng.activity.TestActivity;
import com.tellelia.heikeng.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Rules the platform jobs rest on: overlays per screen, a drag is not a tap, WeChat share reply, the map demo's confirm. */
@RunWith(RobolectricTestRunner.class)
public class PlatformRulesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the faked screen sharing service so it cannot show up on another test's screens.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of());
    }

    /** The views on screen other than the activities' windows. */
    static List<View> overlays(Activity page) {
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(page.getWindowManager())).getViews());
        // Matched by simple class name since DecorView is an internal class; every other window
        // counts as an overlay.
        views.removeIf(v -> v.getClass().getSimpleName().equals("DecorView"));
        return views;
    }

    static void touch(View v, int action, float x) {
        // Down and event times are equal and y stays 5, so only x changes between calls.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 5, 0));
    }

    @Test
    public void envBadgeOnlyInDevModeAndNoDialerWithoutScreenSharing() {
        // With APPDEV "1" the screen gets one overlay, a badge whose first child shows the
        // environment label.
        MMKV.defaultMMKV().putString("APPDEV", "1");
        List<View> dev = overlays(Robolectric.buildActivity(BuyActivity.class).setup().get());
        assertEquals(1, dev.size());
        assertEquals("测试环境", ((android.widget.TextView) ((android.view.ViewGroup) dev.get(0)).getChildAt(0)).getText().toString());
        // An empty APPDEV with no screen sharing leaves the screen with no overlay.
        MMKV.defaultMMKV().putString("APPDEV", "");
        List<View> plain = overlays(Robolectric.buildActivity(BuyActivity.class).setup().get());
        assertEquals(0, plain.size());
    }

    @Test
    public void draggingTheDialerMovesItAThirdOfTheWayAndOpensNothing() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, "io.agora.rtc.ss.impl.ScreenSharingService");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        Activity page = Robolectric.buildActivity(BuyActivity.class).setup().get();
        View dialer = overlays(page).get(0);
        // The finger moves 90 px, from x 5 to 95.
        touch(dialer, MotionEvent.ACTION_DOWN, 5);
        touch(dialer, MotionEvent.ACTION_MOVE, 95);
        touch(dialer, MotionEvent.ACTION_UP, 95);
        // Being a drag, it starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The window x ends at -30, a third of the 90 px move with the sign flipped.
        assertEquals(-30, ((WindowManager.LayoutParams) dialer.getLayoutParams()).x);

        Activity next = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // A new screen's dialer starts at the same -30, so the dragged spot is kept across
        // screens.
        assertEquals(-30, ((WindowManager.LayoutParams) overlays(next).get(0).getLayoutParams()).x);
    }

    @Test
    public void wechatShareSuccessIsToldAndTheEntryCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // With errCode -2 no toast is shown and the entry stays open.
        shared.errCode = -2;
        entry.onResp(shared);
        assertNull(ShadowToast.getLatestToast());
        shared.errCode = 0;
        // errCode 0 shows the success toast and finishes the entry.
        entry.onResp(shared);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void mapDemoWithoutAPlaceFoundSaysLocatingFailedAndStays() {
        Activity map = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Confirming before any place is found shows the failure toast and keeps the map open.
        Jobs.click(map, R.id.btn_ensure);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }
}
