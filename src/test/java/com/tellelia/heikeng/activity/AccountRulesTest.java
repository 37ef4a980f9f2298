/*
 * Robolectric tests that feed the register, login, password-reset and one-login screens bad or
 * incomplete input. Each test checks the toast the screen shows, the MMKV keys it writes and,
 * through Peek, what the server holds. Every test starts a fresh StubServer on a free port and
 * publishes its base URL in the heikeng.baseUrl system property before any screen is built;
 * tearDown stops the server and clears the property. Typing, debounced clicks, main-looper waits
 * and the seeded ANGLER number are borrowed from AccountJobsTest.
 */
package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.AccountJobsTest.ANGLER;
import static com.tellelia.heikeng.activity.AccountJobsTest.await;
import static com.tellelia.heikeng.activity.AccountJobsTest.click;
import static com.tellelia.heikeng.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The checks the account jobs rest on: required fields, SMS codes, passwords, the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Server for the current test only; replaced in each setUp and stopped in tearDown.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so its URL is only known after start and must
        // be set as the property before activities are built.
        server = StubServer.start(0);
        System.setProperty("heikeng.baseUrl", server.baseUrl);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps a later test class from resolving requests against this
        // stopped server.
        System.clearProperty("heikeng.baseUrl");
    }

    /**
     * Resolves an app string resource, so assertions compare against whatever text the resource
     * holds rather than a copied literal.
     */
    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Register stops at the first missing field, at a missing agreement, and at a wrong SMS code. */
    @Test
    public void registerRefusesMissingFieldsAndAWrongCode() throws Exception {
        Activity a = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        // With every field empty the first click must stop at the name check; since only the
        // latest toast is read, each step checks just the newest message.
        click(a, R.id.but_register);
        assertEquals(str(R.string.please_input_user_name), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_phone, "13611112222");
        click(a, R.id.but_register);
        assertEquals(str(R.string.please_input_code), ShadowToast.getTextOfLatestToast());
        // A code the server never sent; the local checks now pass, so the next refusals come first
        // from the agreement check and then from the server.
        type(a, R.id.et_code, "000000");
        click(a, R.id.but_register);
        assertEquals("请勾选已阅读并同意《平台服务协议》", ShadowToast.getTextOfLatestToast());
        click(a, R.id.cb_agree);
        click(a, R.id.but_register);
        // The wrong-code refusal is answered on an OkHttp thread, so the test waits for the toast
        // instead of asserting straight after the click.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No uid stored for the number shows the refused registration created no account.
        assertNull(Peek.user(server, "13611112222", "uid"));
    }

    /** Password mode sends the password: a wrong one is refused by the server, the right one logs in. */
    @Test
    public void passwordLogin() throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to password mode first, since the password field is only shown in that mode.
        click(a, R.id.tv_switch);
        type(a, R.id.et_phone, ANGLER);
        type(a, R.id.et_password, "000000");
        click(a, R.id.but_login);
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The token is still empty after the refused password, so a failed login stores nothing.
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        // 123456 is the pwd the seeded ANGLER holds, the same value
        // resetPasswordNeedsTwoEqualPasswords expects to stay unchanged.
        type(a, R.id.et_password, "123456");
        click(a, R.id.but_login);
        await(a::isFinishing);
        assertTrue(MMKV.defaultMMKV().getString("token", "").length() > 0);
    }

    /** The new password must be typed twice alike; nothing is sent otherwise. */
    @Test
    public void resetPasswordNeedsTwoEqualPasswords() throws Exception {
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.et_phone, ANGLER);
        type(a, R.id.et_code, "123456");
        type(a, R.id.et_password, "654321");
        // The confirmation differs only in its last digit, so the equality check, not length or
        // emptiness, is what refuses it.
        type(a, R.id.et_confirm_password, "654320");
        click(a, R.id.but_submit);
        assertEquals("两次登录密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The server still holding the old password shows no reset request was sent.
        assertEquals("123456", Peek.user(server, ANGLER, "pwd"));
    }

    /** Declining the privacy consent records it and keeps the third-party SDKs off. */
    @Test
    public void declinedConsentKeepsSdksOff() throws Exception {
        Robolectric.buildActivity(OneLoginActivity.class).setup();
        // The consent popup appears after the screen is set up, so the test polls for the latest
        // popup window before clicking.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        consent.getContentView().findViewById(R.id.tv_cancel).performClick();
        // Each getBoolean uses the opposite default from the expected value, so the assertions
        // fail if the key was never written at all.
        assertTrue(MMKV.defaultMMKV().getBoolean("limits", false));
        assertFalse(MMKV.defaultMMKV().getBoolean("Enable", true));
        assertFalse(consent.isShowing());
    }
}
