package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.MeJobsTest.clickText;
import static com.tellelia.heikeng.activity.MeJobsTest.edit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The checks the me-tab jobs rest on: what each screen refuses, locally or from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeRulesTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        Jobs.signIn(server, Jobs.ANGLER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A wrong old password is refused by the backend, a missing new one before any request. */
    @Test
    public void passwordChangeChecksOldAndNew() throws Exception {
        Activity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        Jobs.type(a, R.id.et_old_password, "000000");
        Jobs.click(a, R.id.but_submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        Jobs.type(a, R.id.et_new_password, "654321");
        Jobs.click(a, R.id.but_submit);
        Jobs.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("123456", Peek.user(server, Jobs.ANGLER, "pwd"));
    }

    /** Personal info is not saved with neither a name nor an avatar; H8: empty feedback is not sent. */
    @Test
    public void requiredFieldsAreAskedFor() throws Exception {
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        edit(info, 0).setText("");
        clickText(info, "提交");
        assertEquals("姓名或者头像必须要修改一项才能保存", ShadowToast.getTextOfLatestToast());
        assertEquals("李钓友", Peek.user(server, Jobs.ANGLER, "name"));

        Activity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        Jobs.click(opinion, R.id.but_submit);
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        assertNull(Peek.last(server, "guestbook", "content"));
    }

    /** Unbinding WeChat needs the code just sent to the account's mobile. */
    @Test
    public void unbindWithAWrongCodeKeepsWeChat() throws Exception {
        Peek.setUser(server, Jobs.ANGLER, "openid", "o9");
        Activity a = Robolectric.buildActivity(UnbindWxActivity.class).setup().get();
        clickText(a, "获取验证码");
        Jobs.await(() -> Peek.sms(server, Jobs.ANGLER) != null);
        edit(a, 0).setText("000000".equals(Peek.sms(server, Jobs.ANGLER)) ? "111111" : "000000");
        clickText(a, "提交");
        Jobs.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("o9", Peek.user(server, Jobs.ANGLER, "openid"));
    }

    /** The QR code of the pond is for pond owners; an angler is told to become one. */
    @Test
    public void qrCodeIsForPondOwners() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomTabs.selectTab(2);
        Jobs.await(() -> MeJobsTest.texts(main).contains("李钓友"));
        Jobs.click(main, R.id.img_code);
        assertEquals("请先成为塘主", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
