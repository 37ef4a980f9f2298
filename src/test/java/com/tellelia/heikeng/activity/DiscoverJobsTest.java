/*
 * Robolectric tests that open the home tabs and the pond, activity, match, comment and participant
 * screens as a signed-in angler. They check what each screen shows and which screen each tap
 * starts. Screens are read by walking the decor view's text views, and taps find a shown text and
 * click its nearest clickable ancestor. Waits pass only once the app's OkHttp client has no
 * running or queued calls and the main looper is idle. Data the angler cannot create is set up
 * through Peek or through API calls made with the owner's token.
 */
package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The discover jobs (C1-C7) through the app's own screens against the backend stand-in: the two home tabs, pond
 * detail, activity and match detail, pond comments and participants. The seed pond is k_id 1 with activity 1 (tomorrow).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DiscoverJobsTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        // Signing in before any screen is built makes every screen's requests carry the angler's
        // token; the location grants let list screens send their located request.
        Jobs.signIn(server, Jobs.ANGLER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The texts of the visible text views under v. */
    static List<String> texts(View v, List<String> out) {
        return Jobs.texts(v, out);
    }

    static List<String> shown(Activity a) {
        // Starts at the activity's decor view; popup windows are separate windows, so their texts
        // are read through popup().getContentView() instead.
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Checks the screen shows all these texts once its answers are in (they come on separate requests; a list
     * screen's first load, sent before the location, may land before or after the located one).
     */
    static void awaitShown(Activity a, String... texts) throws InterruptedException {
        // All texts must be present at the same moment, not merely each at some point.
        awaitSeen(() -> shown(a).containsAll(List.of(texts)), a);
    }

    static void awaitSeen(java.util.function.BooleanSupplier condition, Activity a) throws InterruptedException {
        // The one-element array lets the lambda record the last result, so the assertion reports
        // it after Jobs.await stops polling.
        boolean[] seen = {false};
        // settled comes first, so the condition is only tested when nothing is pending; a screen
        // that briefly shows the texts between two answers cannot pass early.
        Jobs.await(() -> seen[0] = settled() && condition.getAsBoolean());
        assertTrue(shown(a).toString(), seen[0]);
    }

    /** No request of the app in flight and no answer waiting on the main thread. */
    static boolean settled() {
        okhttp3.Dispatcher d = com.torverio.base.net.OkHttpManager.INSTANCE.getClient().dispatcher();
        // Queued calls are waiting for a dispatcher slot; both counts must be zero, together with
        // an idle main looper.
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    static View find(View v, String text, boolean last) {
        View found = null;
        // A hidden view hides its whole subtree, so nothing under it can match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            // With last false the loop stops at the first match. With last true it visits every
            // child and keeps the latest match, so the last one in depth-first order wins. For
            // example, two rows showing the same pond name give the first row's view for false and
            // the second's for true.
            for (int i = 0; i < ((ViewGroup) v).getChildCount() && (found == null || last); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, last);
                if (f != null) found = f;
            }
        }
        return found;
    }

    /** Taps the (first or last) view showing this text, through the nearest view that takes clicks. */
    static void tap(View root, String text, boolean last) {
        // Advances 600 ms first, past the click debounce of the app's views, as
        // AccountJobsTest.click does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View v = find(root, text, last);
        assertNotNull("shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text, false);
    }

    static <T extends Activity> T open(Class<T> cls, Intent from) throws InterruptedException {
        // Copies the extras of from into an explicit intent for cls, so either a captured intent
        // or one built by extras() can open the screen.
        T a = Robolectric.buildActivity(cls, new Intent(from).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        // Returns only once no view shows 加载中, so callers start from a loaded screen; awaitShown
        // still waits for any later answers.
        Jobs.await(() -> !shown(a).contains("加载中"));
        return a;
    }

    static Intent extras(String... kv) {
        Intent i = new Intent();
        // Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    static String form(String... kv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Builds a URL-encoded form body; for example, form("act_id", "1", "name", "A B")
            // gives act_id=1&name=A+B.
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return b.toString();
    }

    /** The pond owner's token (the app itself stays signed in as the angler). */
    static String owner(StubServer server) throws Exception {
        // Logs the owner in by password directly against the server and reads datas.TOKEN from the
        // JSON answer, leaving the app's stored token untouched.
        return Jobs.call(server, "api/index/pwdLogin", form("mobile", Jobs.OWNER, "pwd", "123456"), null)
                .getAsJsonObject("datas").get("TOKEN").getAsString();
    }

    /**
     * The latest popup shown anywhere in the application, so call this right after the tap that
     * opens the wanted popup.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void c1TicketTabListsActivitiesNearMeAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The expected texts come from separate requests, so the wait covers all of them together.
        awaitShown(main, "今天", "周末鲤鱼放鱼赛", "大海黑坑钓场", "自由选位", "湿度56%");

        tap(main, "周末鲤鱼放鱼赛");
        // Tapping the activity card passes its id to the detail screen as a string extra.
        assertEquals("1", Jobs.nextStarted(SpaceDetailActivity.class).getStringExtra("id"));
        tap(main, "我的鱼票");
        // The ticket shortcut sends an empty type extra.
        assertEquals("", Jobs.nextStarted(OrderListActivity.class).getStringExtra("type"));
    }

    @Test
    public void c2PondTabListsPondsAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting bottom tab 1 shows the pond tab.
        main.getBinding().bottomTabs.selectTab(1);
        awaitShown(main, "人气", "距离", "大海黑坑钓场", "北京市·朝阳区", "鲤鱼");

        // last is true, so the pond list's entry is tapped rather than an earlier view with the
        // same text.
        tap(main.getWindow().getDecorView(), "大海黑坑钓场", true);
        assertEquals("1", Jobs.nextStarted(SiteDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void c3PondDetailFollowsAddsImpressionsAndOpensComments() throws Exception {
        Peek.comment(server, "1", Jobs.ANGLER, "鱼口不错");
        SiteDetailActivity a = open(SiteDetailActivity.class, extras("id", "1"));
        // The comment seeded above must show in the detail's comment preview, along with its
        // author's name.
        awaitShown(a, "周末鲤鱼放鱼赛", "大海黑坑钓场", "+ 关注", "鲤鱼", "鱼口不错", "李钓友");

        tap(a, "+ 关注");
        Jobs.await(() -> shown(a).contains("已关注"));
        // One collect row for pond 1 shows the follow reached the server.
        assertEquals(1, Peek.rows(server, "collect", "fid", "1").size());

        tap(a, "添加印象");
        View tags = popup().getContentView();
        // The tags and the confirm button live in the popup window, so the taps start from its
        // content view.
        tap(tags, "鱼情好", false);
        tap(tags, "确定", false);
        // After the first add, the count shows in brackets after the tag.
        awaitShown(a, "鱼情好(1)");
        assertEquals("1", Peek.rows(server, "impression", "fid", "1", "title", "鱼情好").get(0).get("num"));

        // CALL_PHONE is granted before the tap so the screen goes straight to starting the dial
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Jobs.click(a, R.id.img_call_phone);
        Jobs.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Action and data are joined into one string so a failure shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000000", dial.getAction() + " " + dial.getData());
        tap(a, "周末鲤鱼放鱼赛");
        assertEquals("1", Jobs.nextStarted(SpaceDetailActivity.class).getStringExtra("id"));
        // Installing the two map packages lets the address popup offer them; the test then picks
        // 百度地图.
        for (String map : new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = map;
            shadowOf(a.getPackageManager()).installPackage(info);
        }
        tap(a, "北京市朝阳区东坝乡钓鱼路1号");
        assertTrue(texts(popup().getContentView(), new ArrayList<>()).contains("北京市朝阳区东坝乡钓鱼路1号"));
        tap(popup().getContentView(), "百度地图", false);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("baidumap://"));
        tap(a, "查看评价");
        assertEquals("1", Jobs.nextStarted(EvaluateActivity.class).getStringExtra("k_id"));
    }

    @Test
    public void c4ActivityDetailShowsParticipantsAndSignsUpOrOpensMyOrder() throws Exception {
        // A host sign-up added with the owner's token makes the participant count 1 before the
        // angler acts.
        Jobs.call(server, "api/actorder/addhost_new", form("act_id", "1", "name", "张三", "mobile", "13700000000"), owner(server));
        // Two images give the pager indicator a total of 2, read as the texts "1" and "/2".
        Peek.set(server, "activity", "k_id", "1", "images", "/oss/static/logo.png,/oss/static/logo.png");
        SpaceDetailActivity a = open(SpaceDetailActivity.class, extras("id", "1"));
        awaitShown(a, "交定金报名", "周末鲤鱼放鱼赛", "共1人报名", "限20人", "1号", "1", "/2");
        // No "2" on screen confirms the first page is shown until the pager moves.
        assertFalse(shown(a).contains("2"));
        a.getBinding().tabPager.setCurrentItem(1);
        awaitShown(a, "2", "/2");
        tap(a, "交定金报名");
        // The sign-up screen receives the activity as JSON in the bean extra.
        assertTrue(Jobs.nextStarted(SignUpActivity.class).getStringExtra("bean").contains("\"k_id\":\"1\""));
        tap(a, "大海黑坑钓场");
        assertEquals("1", Jobs.nextStarted(SiteDetailActivity.class).getStringExtra("id"));

        String token = com.tencent.mmkv.MMKV.defaultMMKV().getString("token", "");
        // The angler orders and pays through the API with the app's own token, so reopening the
        // detail shows 查看订单 and two sign-ups.
        String order = Jobs.call(server, "api/actorder/add", form("act_id", "1"), token).getAsJsonObject("datas").get("k_id").getAsString();
        Jobs.call(server, "api/actorder/orderpay?order_id=" + order + "&payfront=1&type=1", null, token);
        SpaceDetailActivity again = open(SpaceDetailActivity.class, extras("id", "1"));
        awaitShown(again, "查看订单", "共2人报名");
        tap(again, "查看订单");
        assertEquals(order, Jobs.nextStarted(OrderDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void c5MatchFromTheTicketTabShowsItsGroups() throws Exception {
        // The owner creates a match with two groups, A组 with two seats and B组 with one, so the
        // detail can show both group names.
        Jobs.call(server, "fishpond/contest/add", form("name", "冬季团体赛", "star_time", "2030-01-05 08:00:00", "end_time",
                "2030-01-05 14:00:00", "state", "1", "price", "300", "is_pay", "1", "seat_type", "2", "list",
                "[{\"name\":\"A组\",\"seats\":[{\"name\":\"1号\"},{\"name\":\"2号\"}]},{\"name\":\"B组\",\"seats\":[{\"name\":\"3号\"}]}]"),
                owner(server));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShown(main, "冬季团体赛");
        tap(main, "冬季团体赛");
        // The intent captured from the tab is reused by open, which keeps its extras.
        Intent started = Jobs.nextStarted(MatchDetailActivity.class);

        MatchDetailActivity a = open(MatchDetailActivity.class, started);
        awaitShown(a, "冬季团体赛", "大海黑坑钓场", "用户抽取", "A组", "B组", "立即报名");
        tap(a, "立即报名");
        assertTrue(Jobs.nextStarted(SignUpActivity.class).getStringExtra("bean").contains("冬季团体赛"));
    }

    @Test
    public void c6PondCommentsNewestFirst() throws Exception {
        Peek.comment(server, "1", Jobs.ANGLER, "鱼口不错");
        Peek.comment(server, "1", Jobs.OWNER, "欢迎再来");
        EvaluateActivity a = open(EvaluateActivity.class, extras("k_id", "1"));
        Jobs.await(() -> shown(a).contains("鱼口不错"));
        // Tapping 最新 reloads the list newest first; waiting for 全部 and a comment lets the reload
        // settle before reading the order.
        tap(a, "最新");
        awaitShown(a, "全部", "鱼口不错");
        List<String> texts = shown(a);
        // The owner's comment, seeded second, must come before the angler's in the text order.
        assertTrue(texts.toString(), texts.indexOf("欢迎再来") >= 0 && texts.indexOf("欢迎再来") < texts.indexOf("鱼口不错"));
        assertTrue(texts.containsAll(List.of("王塘主", "李钓友")));
    }

    @Test
    public void c7ParticipantsOfAnActivity() throws Exception {
        String owner = owner(server);
        // Two host sign-ups give 共2人报名 on the detail and two names on the participant list.
        Jobs.call(server, "api/actorder/addhost_new", form("act_id", "1", "name", "张三", "mobile", "13700000000"), owner);
        Jobs.call(server, "api/actorder/addhost_new", form("act_id", "1", "name", "赵四", "mobile", "13600000000"), owner);
        SpaceDetailActivity detail = open(SpaceDetailActivity.class, extras("id", "1"));
        awaitShown(detail, "共2人报名");
        Jobs.click(detail, R.id.img_more);
        PersonListActivity a = open(PersonListActivity.class, Jobs.nextStarted(PersonListActivity.class));
        // Besides both names, the list shows the activity's limit of 20 and the sign-up count of
        // 2.
        awaitShown(a, "张三", "赵四", "20", "2");
    }
}
