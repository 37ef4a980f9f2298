/*
 * Runs the real App under Robolectric against the stub backend, with ANGLER signed in before each
 * test. The tests cover the update check at start and from settings, the push alias and its retry,
 * and an order push read aloud. They also cover the floating call button while screen sharing runs
 * and the WeChat share from the invite page. Effects are read from recorded broadcasts, the
 * TextToSpeech shadow, toasts, started activities and a proxied IWXAPI.
 */
package com.tellelia.heikeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import com.tellelia.heikeng.activity.BuyActivity;
import com.tellelia.heikeng.activity.MainActivity;
import com.tellelia.heikeng.activity.SettingActivity;
import com.tellelia.heikeng.activity.VideoChatViewActivity;
import com.tellelia.heikeng.activity.WebViewActivity;
import com.tellelia.heikeng.dialog.ShareUtils;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tellelia.jpush.PushMessageReceiver;
import com.tellelia.jpush.alias.AliasManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;
import com.torverio.update.StormUpgradeActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** Update check, push announcement and alias, floating dialer, on the real App. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    /**
     * Started on a free port in setUp and stopped in tearDown, so each test gets its own backend.
     */
    StubServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        // Stores the token and user in MMKV, so a launch finds a signed-in user.
        Jobs.signIn(server, Jobs.ANGLER);
    }

    @After
    public void tearDown() {
        // Clears the running services the dialer test fakes, so no screen sharing service stays
        // listed after it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of());
        server.stop();
    }

    /** The alias requests the app sent to push, in order. */
    List<String> aliases() {
        // Each alias broadcast holds its request under EXTRA_PAYLOAD; String.valueOf gives its
        // toString form, such as JPushMessage{alias=HK_7, sequence=7, errorCode=0}, which the
        // tests match against.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "alias".equals(i.getStringExtra(JPushInterface.EXTRA_KIND)))
                .map(i -> String.valueOf(i.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD))).collect(Collectors.toList());
    }

    @Test
    public void updateCheckFromStartAndFromSettings() throws Exception {
        // The launch runs the app's start-up update check, which is silent, so no toast may
        // follow.
        AppHost.launch();
        assertNull("the start checks silently", ShadowToast.getLatestToast());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Moves the clock past the views' click debounce before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The tap runs a manual check; with no heikeng.buglyAppId set, UpdateManager never started
        // Bugly and shows the latest-version toast.
        settings.getBinding().logoutLayout.performClick();
        assertEquals(Beta.strToastYourAreTheLatestVersion, ShadowToast.getTextOfLatestToast());

        // A non-null UpgradeInfo is built from a strategy with empty parts.
        B strategy = new B();
        strategy.j = new y();
        strategy.k = new x();
        strategy.q = new java.util.HashMap<>();
        // Passed to the listener, it makes UpdateManager start StormUpgradeActivity in a new task.
        Beta.upgradeListener.onUpgrade(0, new UpgradeInfo(strategy), false, true);
        // nextStarted skips the earlier starts of the launch and the settings screen.
        assertEquals(StormUpgradeActivity.class.getName(), Jobs.nextStarted(StormUpgradeActivity.class).getComponent().getClassName());
    }

    @Test
    public void startBindsThePushAliasAndAPushedOrderIsSpoken() throws Exception {
        AppHost.launch();
        // The expected alias is "HK_" plus this user's uid from the backend, and the sequence is
        // that uid as a number.
        String uid = Peek.user(server, Jobs.ANGLER, "uid");
        // The alias is bound after launch returns, so the test polls until AliasManager holds it.
        Jobs.await(() -> ("HK_" + uid).equals(AliasManager.instance.getAlias()));
        assertEquals(Integer.parseInt(uid), AliasManager.instance.getSequence());
        // The trailing comma keeps an alias such as HK_1 from matching inside HK_12.
        assertTrue(aliases().toString(), aliases().stream().anyMatch(a -> a.contains("alias=HK_" + uid + ",")));

        JPushInterface.resumePush(app);
        JPushInterface.deliverNotification(app, new NotificationMessage("9", "订单", "新订单", "{\"android_url\":\"activity.OrderDetailActivity?id=1\"}"), false);
        // The app creates its TextToSpeech only when the notification comes, so the test waits for
        // it.
        Jobs.await(() -> App.Companion2.getTts() != null);
        // Only after onInit reports SUCCESS is the order announcement the last spoken text.
        shadowOf(App.Companion2.getTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the device's speech engine is ready
        assertEquals("有新的订单", shadowOf(App.Companion2.getTts()).getLastSpokenText());
    }

    @Test
    public void aliasIsSetAgainTenSecondsAfterError6002Only() {
        // Seeds the alias and sequence that the two failure replies below refer to.
        AliasManager.instance.setAlias("HK_7");
        AliasManager.instance.setSequence(7);
        PushMessageReceiver receiver = new PushMessageReceiver();
        // A 6001 reply must not lead to a retry, while the 6002 reply schedules one.
        receiver.onAliasOperatorResult(app, new JPushMessage(6001, 7, "HK_7"));
        receiver.onAliasOperatorResult(app, new JPushMessage(6002, 7, "HK_7"));
        // At 9 s nothing has been sent, so the retry is not immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(aliases().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds pass the 10 s mark, and exactly one request is sent, with error code 0.
        assertEquals(List.of("JPushMessage{alias=HK_7, sequence=7, errorCode=0}"), aliases());
    }

    @Test
    public void dialerFloatsWhileScreenSharingRunsAndATapOpensTheCall() throws Exception {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // Listing this service as running is what makes the screen get the floating dialer.
        running.service = new ComponentName(app, "io.agora.rtc.ss.impl.ScreenSharingService");
        shadowOf(am).setServices(List.of(running));
        Activity page = Robolectric.buildActivity(BuyActivity.class).setup().get();
        List<View> overlays = PlatformRulesTest.overlays(page);
        assertEquals(1, overlays.size());
        View dialer = overlays.get(0);
        long t = SystemClock.uptimeMillis();
        // A down at (5, 5) and an up 50 ms later at (8, 6) is a 3 px move, which counts as a tap,
        // unlike the 90 px drag in PlatformRulesTest.
        dialer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dialer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 8, 6, 0));
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoChatViewActivity.class.getName(), call.getComponent().getClassName());
        // The call screen is declared singleTask, so starting it again brings back the call that
        // is already running.
        assertEquals("the running call comes back", ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(call.getComponent(), 0).launchMode);
    }

    /** The invite page (我的, 邀请好友) shares a mini-program card that WeChat's SDK accepts (its own checkArgs). */
    @Test
    public void invitePageSharesACardWeChatAccepts() throws Exception {
        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        Field api = ShareUtils.ShareHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        // The share helper's IWXAPI is swapped for a proxy that records each sendReq argument and
        // answers true for it.
        api.set(ShareUtils.instance, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, m, args) -> "sendReq".equals(m.getName()) && sent.add((BaseReq) args[0])));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the third tab, at index 2, and waits until its invite entry is on screen.
        main.getBinding().bottomTabs.selectTab(2);
        Jobs.await(() -> Jobs.texts(main.getWindow().getDecorView(), new ArrayList<>()).contains("邀请好友"));
        Jobs.click(main, R.id.ll_my_share);
        // The invite page is rebuilt from the intent the click started.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, Jobs.nextStarted(WebViewActivity.class)).setup().get();
        assertEquals("分享", Jobs.text(page, R.id.idTvRight));
        Jobs.click(page, R.id.idTvRight);
        Jobs.await(() -> !sent.isEmpty());
        assertEquals(1, sent.size());
        // Exactly one request was sent, and it passes the SDK's argument check.
        assertTrue(sent.get(0).checkArgs());
    }
}
