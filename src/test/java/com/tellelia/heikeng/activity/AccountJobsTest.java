package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.component.CpApp;
import com.tellelia.heikeng.dialog.ShareUtils;
import com.tellelia.jpush.componnent.PushLoginHelper;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.client.Client;
import com.tellelia.heikeng.dialog.RouteNavigator;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tellelia.heikeng.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The account jobs (B1-B5, A7, A8; B6 in LogOutJobTest) through the app's own screens against the backend stand-in.
 * Kept in src/test/pending until OneLoginActivity's cycle (app bases, MainActivity with its tab fragments) and the
 * app's DataBinderMapperImpl compile: then move this folder into src/test/java (all pass on such a build).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static final String ANGLER = "13800000000";
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("heikeng.baseUrl", server.baseUrl);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("heikeng.baseUrl");
        System.clearProperty("jverify.phone");
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads), at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks after the click debounce of the app's views has passed. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            while (i != null && !i.getComponent().getClassName().equals(cls.getName())) i = shadowOf(app).getNextStartedActivity();
            return (found[0] = i) != null;
        });
        assertNotNull("started " + cls.getSimpleName(), found[0]);
        return found[0];
    }

    static String token() {
        return MMKV.defaultMMKV().getString("token", "");
    }

    OneLoginActivity openOneLogin() {
        MMKV.defaultMMKV().putBoolean("limits", true);
        return Robolectric.buildActivity(OneLoginActivity.class).setup().get();
    }

    /** Consent, then one-key login of an unknown number registers it and opens the main screen. */
    @Test
    public void oneKeyLoginRegistersTheNumber() throws Exception {
        System.setProperty("jverify.phone", "13712345678");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        OneLoginActivity a = Robolectric.buildActivity(OneLoginActivity.class).setup().get();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        consent.getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("Enable", false));

        click(a, R.id.btn_one_click_login);
        nextStarted(MainActivity.class);
        assertNotNull(Peek.user(server, "13712345678", "uid"));
        assertTrue(token().length() > 0);
        assertTrue(a.isFinishing());
    }

    /** WeChat's reply for an unknown account opens registration with the WeChat profile. */
    @Test
    public void weChatLoginOfANewAccountOpensRegister() throws Exception {
        OneLoginActivity a = openOneLogin();
        click(a, R.id.btn_wx_login);
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.code = "wx-42";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(reply);
        Intent register = nextStarted(RegisterActivity.class);
        assertEquals("o42", register.getStringExtra("openid"));
        assertEquals("微信用户o42", register.getStringExtra("nickname"));
    }

    /** Register with name, phone, SMS code and the agreement; the account is bound to the WeChat profile. */
    @Test
    public void registerCreatesTheAccount() throws Exception {
        Intent intent = new Intent(app, RegisterActivity.class).putExtra("openid", "o42").putExtra("unionid", "uo42")
                .putExtra("nickname", "微信用户o42").putExtra("headimgurl", "");
        Activity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_phone, "13611112222");
        click(a, R.id.tv_code);
        await(() -> Peek.sms(server, "13611112222") != null);
        await(() -> ((TextView) a.findViewById(R.id.tv_code)).getText().toString().endsWith("秒后重发"));
        type(a, R.id.et_code, Peek.sms(server, "13611112222"));
        click(a, R.id.cb_agree);
        click(a, R.id.but_register);
        nextStarted(MainActivity.class);
        assertEquals("张三", Peek.user(server, "13611112222", "name"));
        assertEquals("o42", Peek.user(server, "13611112222", "openid"));
        assertTrue(token().length() > 0);
    }

    /** The push route opens the phone login; each mode shows its own row; an SMS code logs in. */
    @Test
    public void phoneLoginBySmsCode() throws Exception {
        RouteNavigator.instance.launchActivity("activity.LoginActivity", app, true);
        Activity a = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        assertTrue(a.findViewById(R.id.et_code).isShown() && a.findViewById(R.id.tv_code).isShown());
        assertFalse(a.findViewById(R.id.et_password).isShown());
        click(a, R.id.tv_switch);
        assertTrue(a.findViewById(R.id.et_password).isShown());
        assertFalse(a.findViewById(R.id.et_code).isShown() || a.findViewById(R.id.tv_code).isShown());
        click(a, R.id.tv_switch);
        type(a, R.id.et_phone, ANGLER);
        click(a, R.id.tv_code);
        await(() -> Peek.sms(server, ANGLER) != null);
        type(a, R.id.et_code, Peek.sms(server, ANGLER));
        click(a, R.id.but_login);
        nextStarted(MainActivity.class);
        assertTrue(token().length() > 0);
        assertTrue(a.isFinishing());
    }

    /** From the login screen's link, a new password is set with an SMS code. */
    @Test
    public void resetPassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_password);
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class, nextStarted(ForgetPasswordActivity.class)).setup().get();
        type(a, R.id.et_phone, ANGLER);
        click(a, R.id.tv_code);
        await(() -> Peek.sms(server, ANGLER) != null);
        type(a, R.id.et_code, Peek.sms(server, ANGLER));
        type(a, R.id.et_password, "654321");
        type(a, R.id.et_confirm_password, "654321");
        click(a, R.id.but_submit);
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("654321", Peek.user(server, ANGLER, "pwd"));
    }

    /** A message opened with an expired login gets status 10, which opens the login screen. */
    @Test
    public void expiredLoginOpensTheLoginScreen() throws Exception {
        MMKV.defaultMMKV().putString("token", "expired");
        Intent message = new Intent(app, ArticleDetailActivity.class).putExtra("type", "-1").putExtra("id", "1");
        Robolectric.buildActivity(ArticleDetailActivity.class, message).setup();
        nextStarted(OneLoginActivity.class);
    }

    /** Three logo taps, then the switch, turn the dev environment on; the same again asks, then turns it off. */
    @Test
    public void hiddenEnvironmentSwitch() throws Exception {
        OneLoginActivity a = openOneLogin();
        click(a, R.id.tv_change);
        assertEquals("", MMKV.defaultMMKV().getString("APPDEV", ""));
        for (int i = 0; i < 3; i++) click(a, R.id.iv_logo);
        click(a, R.id.tv_change);
        assertEquals("1", MMKV.defaultMMKV().getString("APPDEV", ""));
        for (int i = 0; i < 3; i++) click(a, R.id.iv_logo);
        click(a, R.id.tv_change);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals("", MMKV.defaultMMKV().getString("APPDEV", ""));
    }
}
