/*
 * Robolectric tests for the me tab and its screens, run against a StubServer signed in as ANGLER.
 * Helpers walk the view tree: views collects views of a type depth-first in layout order, texts
 * collects shown text, and clickText finds a label and climbs to its clickable ancestor. list
 * forces layout so RecyclerView rows exist, and start builds an activity from the intent the app
 * just started. Tests chain screens by hand: the started intent is built into an activity and its
 * result is fed back with receiveResult. Outcomes are checked on the server through Peek.
 */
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
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tellelia.heikeng.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcChannels;

/** The me-tab jobs H1-H13 through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Fresh for every test; setUp starts it and tearDown stops it.
     */
    StubServer server;
    /**
     * Shadowed for granted permissions, started intents, popups and toasts.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        app = RuntimeEnvironment.getApplication();
        Jobs.signIn(server, Jobs.ANGLER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Delegates to Jobs.texts, which appends into out; the overloads below start with an empty
     * list.
     */
    static List<String> texts(View v, List<String> out) {
        return Jobs.texts(v, out);
    }

    static List<String> texts(View v) {
        return texts(v, new ArrayList<>());
    }

    /**
     * Starts at the decor view, so the whole activity window is searched.
     */
    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Pre-order walk: the root first, then each child by index. So for a layout with two
     * EditTexts, index 0 is the upper one in the layout file's order.
     */
    static <T extends View> List<T> views(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    /** The index-th edit field of the screen, in layout order. */
    static EditText edit(Activity a, int index) {
        // Throws IndexOutOfBoundsException when the screen has fewer fields than index + 1.
        return views(a.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(index);
    }

    /** Clicks the nearest clickable view holding the text (after the click debounce). */
    static void clickText(View root, String text) {
        // Matches the whole text exactly and takes the first match in layout order.
        View v = views(root, TextView.class, new ArrayList<>()).stream().filter(t -> t.getText().toString().equals(text))
                .findFirst().orElseThrow(() -> new AssertionError("no view shows " + text));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Advances the main looper clock by 600 ms first, so back-to-back clickText calls are not
        // swallowed by a debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        // Runs the work the click posted, such as starting activities or showing dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** The row views of the screen's list, laid out. */
    static RecyclerView list(Activity a) {
        // Measures and lays out at a fixed 1080x1920. Without a layout pass the RecyclerView has
        // no child rows, and texts and clickText on it would find nothing.
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    <T extends Activity> T start(Class<T> cls) throws InterruptedException {
        // Jobs.nextStarted yields the intent the app started for cls, so the built activity
        // receives the same extras.
        return Robolectric.buildActivity(cls, Jobs.nextStarted(cls)).setup().get();
    }

    /** The number the dialer was last opened with. */
    String dialed() throws InterruptedException {
        // Single-element array so the lambda can set the result.
        String[] tel = new String[1];
        Jobs.await(() -> {
            // Drains every started intent on each try; non-dial intents are discarded and the last
            // dial wins. A later call therefore sees only dials made after this one.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (Intent.ACTION_DIAL.equals(i.getAction())) tel[0] = i.getDataString();
            return tel[0] != null;
        });
        return tel[0];
    }

    MainActivity meTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the me tab; "我的关注" marks its rows as shown.
        main.getBinding().bottomTabs.selectTab(2);
        Jobs.await(() -> texts(main).contains("我的关注"));
        return main;
    }

    /** The 我的 tab shows the user, opens its rows, the pond QR popup, customer service and the hotline. */
    @Test
    public void userCenterTab() throws Exception {
        // Replaces the ANGLER sign-in from setUp with the OWNER account, whose name is checked
        // next.
        Jobs.signIn(server, Jobs.OWNER);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = meTab();
        Jobs.await(() -> texts(main).contains("王塘主"));
        assertTrue(texts(main).contains("王塘主"));
        Jobs.click(main, R.id.ll_my_follow);
        Jobs.nextStarted(MyFollowActivity.class);
        Jobs.click(main, R.id.ll_order_two);
        // The second order row opens the order list with type "2".
        assertEquals("2", Jobs.nextStarted(OrderListActivity.class).getStringExtra("type"));
        Jobs.click(main, R.id.iv_setting);
        Jobs.nextStarted(SettingActivity.class);

        Jobs.click(main, R.id.img_code);
        Jobs.await(() -> shadowOf(app).getLatestPopupWindow() != null);
        // The QR popup is identified by its share button.
        assertNotNull(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_share_one));

        Jobs.click(main, R.id.ll_my_service);
        Intent call = Jobs.nextStarted(VideoChatViewActivity.class);
        // The service channel is "kf" followed by the user's uid, with the app id the server
        // supplies.
        assertEquals("kf" + Peek.user(server, Jobs.OWNER, "uid"), call.getStringExtra("channel"));
        assertEquals("stub-rtc-app", call.getStringExtra("appid"));

        // The hotline row needs CALL_PHONE, granted above, to reach the dialer.
        clickText(main, "客服电话400-800-6688");
        assertEquals("tel:400-800-6688", dialed());
    }

    /** Personal info uploads the picked avatar, saves it with name and real name, returns the real name; the tab reloads the user. */
    @Test
    public void personalInfo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = meTab();
        // Tapping the user's name on the tab opens personal info.
        clickText(main, "李钓友");
        PersonalInfoActivity a = start(PersonalInfoActivity.class);
        // Lets the debounce pass, because the avatar is clicked directly, not through clickText.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The first round image on the screen is the avatar.
        views(a.getWindow().getDecorView(), QMUIRadiusImageView.class, new ArrayList<>()).get(0).performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The picker must be started with request code 10088 so the result below is routed back to
        // the avatar handler.
        assertEquals(10088, pick.requestCode);
        File png = new File(a.getCacheDir(), "avatar.png");
        // Writes a small image file into the cache dir to serve as the picked photo.
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // Returns the file path as the result's data Uri, as a gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(png.getPath())));
        // Waits until the upload reached the server and the progress dialog has closed, before the
        // form is filled.
        Jobs.await(() -> Peek.fileUnder(server, "uploads/avatar/") != null && !ShadowDialog.getLatestDialog().isShowing());
        // Field 0 is the name and field 1 the real name.
        edit(a, 0).setText("李大钓");
        edit(a, 1).setText("李四");
        clickText(a, "提交");
        Jobs.await(a::isFinishing);
        assertEquals("李四", shadowOf(a).getResultIntent().getStringExtra("real_name"));
        assertEquals("李大钓", Peek.user(server, Jobs.ANGLER, "name"));
        assertEquals("李四", Peek.user(server, Jobs.ANGLER, "real_name"));
        String avatar = Peek.user(server, Jobs.ANGLER, "avatar");
        // The stored avatar is the server's oss URL of the uploaded file, keeping the file name.
        assertTrue(avatar, avatar.startsWith(server.baseUrl + "oss/uploads/avatar/") && avatar.endsWith("avatar.png"));
        assertEquals(avatar, server.baseUrl + "oss/" + Peek.fileUnder(server, "uploads/avatar/"));
        // The tab must show the new name without being rebuilt.
        Jobs.await(() -> texts(main).contains("李大钓"));
        assertTrue(texts(main).contains("李大钓"));
    }

    /** A new mobile with its SMS code replaces the account's number and comes back to personal info. */
    @Test
    public void changeMobile() throws Exception {
        // Opened directly; the change screen's result is handed back to it by hand below.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        clickText(info, "更换手机号");
        Intent change = Jobs.nextStarted(ChangeMobileActivity.class);
        ChangeMobileActivity a = Robolectric.buildActivity(ChangeMobileActivity.class, change).setup().get();
        Jobs.type(a, R.id.et_phone, "13711112222");
        Jobs.click(a, R.id.tv_code);
        // Peek.sms reads the code the server sent to the new number.
        Jobs.await(() -> Peek.sms(server, "13711112222") != null);
        Jobs.type(a, R.id.et_code, Peek.sms(server, "13711112222"));
        Jobs.click(a, R.id.but_submit);
        Jobs.await(a::isFinishing);
        // The account is now found under the new number with its old name.
        assertEquals("李钓友", Peek.user(server, "13711112222", "name"));
        Intent back = shadowOf(a).getResultIntent();
        // Robolectric does not deliver results between separately built activities, so the result
        // is passed on manually.
        shadowOf(info).receiveResult(change, Activity.RESULT_OK, back);
        Jobs.await(() -> texts(info).contains("13711112222"));
        assertTrue(texts(info).contains("13711112222"));
    }

    /** WeChat is bound from personal info, then unbound with the SMS code sent to the account's mobile. */
    @Test
    public void bindAndUnbindWeChat() throws Exception {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        clickText(info, "绑定微信");
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.code = "wx-77";
        // Simulates WeChat's authorisation reply by calling WXEntryActivity.onResp with a code.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(reply);
        // The server exchanges the code "wx-77" for the openid "o77" stored on the user.
        Jobs.await(() -> "o77".equals(Peek.user(server, Jobs.ANGLER, "openid")));
        assertEquals("o77", Peek.user(server, Jobs.ANGLER, "openid"));
        // The locally saved user must reach this state before the same row is tapped again, which
        // is then expected to open the unbind screen.
        Jobs.await(() -> !User.get().isRegistWx());

        clickText(info, "绑定微信");
        UnbindWxActivity a = start(UnbindWxActivity.class);
        clickText(a, "获取验证码");
        // The code goes to the account's own mobile.
        Jobs.await(() -> Peek.sms(server, Jobs.ANGLER) != null);
        edit(a, 0).setText(Peek.sms(server, Jobs.ANGLER));
        clickText(a, "提交");
        Jobs.await(a::isFinishing);
        // Unbinding empties the stored openid.
        assertEquals("", Peek.user(server, Jobs.ANGLER, "openid"));
    }

    /** Edit profile from Settings with a region drilled down from the province and a place from the map picker. */
    @Test
    public void editProfileWithRegionAndAddress() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clickText(setting, "编辑资料");
        EditProfileActivity a = start(EditProfileActivity.class);

        Jobs.click(a, R.id.ll_city);
        Intent pick = Jobs.nextStarted(AreaSelectActivity.class);
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class, pick).setup().get();
        // Drills down one level per name, waiting each time for that level's list to load.
        for (String name : new String[]{"江苏省", "南京市", "江宁区"}) {
            Jobs.await(() -> texts(list(area)).contains(name));
            clickText(list(area), name);
        }
        // Choosing the district level finishes the picker.
        assertTrue(area.isFinishing());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        Jobs.await(() -> texts(a).contains("江苏省南京市江宁区"));
        assertTrue(texts(a).contains("江苏省南京市江宁区"));

        Jobs.click(a, R.id.ll_address);
        Intent map = Jobs.nextStarted(ChoseAddressActivity.class);
        ChoseAddressActivity place = Robolectric.buildActivity(ChoseAddressActivity.class, map).setup().get();
        // The map page's WebViewClient is set after creation, so the test waits for it before
        // using it.
        Jobs.await(() -> shadowOf((WebView) place.findViewById(R.id.web_view)).getWebViewClient() != null);
        WebView web = place.findViewById(R.id.web_view);
        // Feeds the callback URL the map page would load; its query carries name, latng, addr and
        // city, percent-encoded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://callback?name=%E9%92%93%E9%B1%BC%E5%9F%BA%E5%9C%B0&latng=31.9,118.8&addr=%E6%B1%9F%E8%8B%8F%E7%9C%81%E5%8D%97%E4%BA%AC%E5%B8%82%E6%B1%9F%E5%AE%81%E5%8C%BA&city=%E5%8D%97%E4%BA%AC%E5%B8%82");
        clickText(place, "确定");
        assertTrue(place.isFinishing());
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, shadowOf(place).getResultIntent());

        edit(a, 0).setText("李大钓");
        Jobs.click(a, R.id.but_save);
        Jobs.await(a::isFinishing);
        assertEquals("李大钓", Peek.user(server, Jobs.ANGLER, "name"));
        assertEquals("江宁区", Peek.user(server, Jobs.ANGLER, "dic_name"));
        // The district id comes from the region picked in the drill-down.
        assertEquals("320115", Peek.user(server, Jobs.ANGLER, "dic_id"));
        assertEquals("江苏省南京市江宁区钓鱼基地", Peek.user(server, Jobs.ANGLER, "address"));
    }

    /** The login password changes from Settings with the old one. */
    @Test
    public void changePassword() throws Exception {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clickText(setting, "修改登录密码");
        ChangePasswordActivity a = start(ChangePasswordActivity.class);
        // The old password must match the one the server stores for ANGLER.
        Jobs.type(a, R.id.et_old_password, "123456");
        Jobs.type(a, R.id.et_new_password, "654321");
        Jobs.click(a, R.id.but_submit);
        Jobs.await(a::isFinishing);
        assertEquals("654321", Peek.user(server, Jobs.ANGLER, "pwd"));
    }

    /** Settings shows the version and cache size, opens each row's screen and clears the cache. */
    @Test
    public void settings() throws Exception {
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(texts(a).contains("1.0.25"));
        // Each row label paired with the screen its click must start.
        Object[][] rows = {{"线下抽位工具", OfflinePositionActivity.class}, {"意见反馈", OpinionActivity.class},
                {"银行卡", BankActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (Object[] row : rows) {
            clickText(a, (String) row[0]);
            Jobs.nextStarted((Class<?>) row[1]);
        }
        clickText(a, "用户协议");
        // The agreement is article type "5" and the privacy policy type "2".
        assertEquals("5", Jobs.nextStarted(ArticleDetailActivity.class).getStringExtra("type"));
        clickText(a, "隐私政策");
        assertEquals("2", Jobs.nextStarted(ArticleDetailActivity.class).getStringExtra("type"));
        clickText(a, "在线客服");
        assertEquals("kf" + Peek.user(server, Jobs.ANGLER, "uid"), Jobs.nextStarted(VideoChatViewActivity.class).getStringExtra("channel"));
        clickText(a, "清除缓存");
        assertEquals("缓存清理成功！", ShadowToast.getTextOfLatestToast());
        clickText(a, "检查更新");
        // Checking for updates shows Bugly Beta's latest-version toast text.
        assertEquals(com.tencent.bugly.beta.Beta.strToastYourAreTheLatestVersion, ShadowToast.getTextOfLatestToast());
    }

    /** Feedback is stored with the user. */
    @Test
    public void feedback() throws Exception {
        OpinionActivity a = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // 260 characters are cut to the 255 limit.
        Jobs.type(a, R.id.et_content, "钓".repeat(260));
        assertEquals(255, Jobs.text(a, R.id.et_content).length());
        // Replacing the text updates the counter: 8 characters give "8/255".
        Jobs.type(a, R.id.et_content, "希望增加夜钓场次");
        Jobs.await(() -> Jobs.text(a, R.id.tv_count).equals("8/255"));
        assertEquals("8/255", Jobs.text(a, R.id.tv_count));
        Jobs.click(a, R.id.but_submit);
        Jobs.await(a::isFinishing);
        // Peek.last reads the newest guestbook row, which must carry the text and the user's uid.
        assertEquals("希望增加夜钓场次", Peek.last(server, "guestbook", "content"));
        assertEquals(Peek.user(server, Jobs.ANGLER, "uid"), Peek.last(server, "guestbook", "uid"));
    }

    /** About us shows the article, its rows open the agreement; call service dials the hotline on opening and on its button. */
    @Test
    public void aboutUsAndCallService() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The article loads asynchronously; its hotline text marks it as arrived.
        Jobs.await(() -> texts(a).contains("400-800-6688"));
        assertTrue(texts(a).contains("黑坑钓场报名、购票与回鱼结算平台。"));
        Jobs.click(a, R.id.ll_one);
        assertEquals("5", Jobs.nextStarted(ArticleDetailActivity.class).getStringExtra("type"));
        clickText(a, "400-800-6688");
        // Clicking the number opens the call service screen, which dials once on opening.
        CallServiceActivity call = start(CallServiceActivity.class);
        assertEquals("tel:400-800-6688", dialed());
        assertEquals("400-800-6688", Jobs.text(call, R.id.tv_phone));
        Jobs.click(call, R.id.but_call);
        // dialed drained the first dial, so this match proves the button dialed again.
        assertEquals("tel:400-800-6688", dialed());
    }

    /** A message pushed to the user is listed, opened (marked read) and shown in the detail page. */
    @Test
    public void messagesAndArticle() throws Exception {
        // Seeds a message for ANGLER on the server.
        Peek.message(server, Jobs.ANGLER, "报名成功", "<p>您已报名周末鲤鱼放鱼赛</p>");
        // Opens the message list by its route name, as a push tap would.
        com.tellelia.heikeng.dialog.RouteNavigator.instance.launchActivity("activity.MsgActivity", app, true);
        MsgActivity a = start(MsgActivity.class);
        Jobs.await(() -> texts(list(a)).contains("报名成功"));
        clickText(list(a), "报名成功");
        Intent detail = Jobs.nextStarted(ArticleDetailActivity.class);
        // Messages open the article screen with type "-1".
        assertEquals("-1", detail.getStringExtra("type"));
        // Opening a message marks it read, stored as is_read "2".
        Jobs.await(() -> "2".equals(Peek.last(server, "msg", "is_read")));
        ArticleDetailActivity d = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        WebView web = d.findViewById(R.id.web_content);
        // The body is loaded with loadDataWithBaseURL, possibly after a network reply, hence the
        // wait.
        Jobs.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("您已报名周末鲤鱼放鱼赛"));

        // Article type "7" is the registration agreement, titled "注册协议".
        Intent article = new Intent(app, ArticleDetailActivity.class).putExtra("type", "7");
        ArticleDetailActivity r = Robolectric.buildActivity(ArticleDetailActivity.class, article).setup().get();
        WebView web2 = r.findViewById(R.id.web_content);
        Jobs.await(() -> shadowOf(web2).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web2).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));
        assertTrue(texts(r).contains("注册协议"));
    }

    /** The service call shares the screen into the channel, reports the join, and shows the agent when one joins. */
    @Test
    public void onlineServiceVideoCall() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = meTab();
        Jobs.click(main, R.id.ll_my_service);
        VideoChatViewActivity a = start(VideoChatViewActivity.class);
        // The server records the call with state "1" once the app has joined.
        Jobs.await(() -> "1".equals(Peek.last(server, "call", "state")));
        assertEquals("1", Peek.last(server, "call", "state"));
        // No dialog may still be showing once the call is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Agent agent = new Agent();
        // The agent joins the same "kf"+uid channel; joining with uid 0 lets RtcChannels pick a
        // uid.
        RtcChannels.join("kf" + Peek.user(server, Jobs.ANGLER, "uid"), 0, agent);
        Jobs.await(() -> texts(a).contains("与客服通话中..."));
        assertTrue(texts(a).contains("与客服通话中..."));
        Jobs.click(a, R.id.btn_call);
        // The agent heard the app's user join and then go offline when the call button hung up, in
        // that order.
        assertEquals(List.of("joined", "offline"), agent.heard);
        assertTrue(a.isFinishing());
    }

    /** The other end of a call in the stand-in's channels. */
    static class Agent implements RtcChannels.Member {
        final List<String> heard = new ArrayList<>();
        public void onUserJoined(int uid, int elapsed) { heard.add("joined"); }
        public void onUserOffline(int uid, int reason) { heard.add("offline"); }
        public void onUserMuteVideo(int uid, boolean muted) { heard.add(muted ? "muted" : "shown"); }
        public boolean isVideoMuted() { return false; }
    }

    /** The incoming-call screen (no caller starts it) joins its channel and shows the caller's video until they leave. */
    @Test
    public void incomingVideoCallShowsTheCaller() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ReceiveVideoChatViewActivity a = Robolectric.buildActivity(ReceiveVideoChatViewActivity.class).setup().get();
        ViewGroup video = a.findViewById(R.id.remote_video_view_container);
        Agent caller = new Agent();
        // Plays the caller; join returns the uid the channel gave it.
        int uid = RtcChannels.join("demoChannel1", 0, caller);
        Jobs.await(() -> video.getChildCount() == 1);
        // The remote video view is tagged with the caller's uid.
        assertEquals(uid, video.getChildAt(0).getTag());
        RtcChannels.leave("demoChannel1", uid);
        Jobs.await(() -> video.getChildCount() == 0);
        // When the caller leaves, the video container empties and the tips view shows again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.quick_tips_when_use_agora_sdk).getVisibility());
        Jobs.click(a, R.id.btn_call);
        assertTrue(a.isFinishing());
    }

    /** My follows lists the followed pond; unfollowing after the confirm removes it. */
    @Test
    public void myFollows() throws Exception {
        // Seeds a follow of the pond for ANGLER.
        Peek.follow(server, Jobs.ANGLER, "大海黑坑钓场");
        MainActivity main = meTab();
        Jobs.click(main, R.id.ll_my_follow);
        MyFollowActivity a = start(MyFollowActivity.class);
        Jobs.await(() -> texts(list(a)).contains("大海黑坑钓场"));
        clickText(list(a), "取消关注");
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        // Unfollowing needs the popup's confirm button.
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();
        // The list must empty without a reload, and the server must keep no follow rows.
        Jobs.await(() -> a.adapter().getData().isEmpty());
        assertTrue(a.adapter().getData().isEmpty());
        assertEquals(0, Peek.count(server, "collect"));
    }

    /** Invite friends opens the user's invite page. */
    @Test
    public void inviteFriends() throws Exception {
        MainActivity main = meTab();
        Jobs.click(main, R.id.ll_my_share);
        WebViewActivity a = start(WebViewActivity.class);
        String uid = Peek.user(server, Jobs.ANGLER, "uid");
        // The invite page is the server's oss share page with the user's uid.
        assertEquals(server.baseUrl + "oss/share/invite.html?uid=" + uid, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The share target is the mini-program index page with the uid as puid.
        assertEquals("pages/index/index?puid=" + uid, a.getBean().path);
        assertTrue(texts(a).contains("分享"));
    }
}
