package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.Jobs;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The pond owner's jobs I8-I16 through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerManageJobsTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        Jobs.signIn(server, Jobs.OWNER);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Jobs.forgetFileProviderRoots();
    }

    // ---- driving the screens ----

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The texts of the shown text views under v, one after another. */
    static String shown(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView) b.append(label((TextView) v)).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    static String shown(Activity a) {
        return shown(screen(a));
    }

    /** The activity's views, laid out on a 1080x1920 screen (list rows appear only once laid out). */
    static View screen(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    static View laidOut(View d) {
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return d;
    }

    /** What a text view shows: its text, or its hint while it has none. */
    static String label(TextView t) {
        return String.valueOf(t.length() > 0 || t.getHint() == null ? t.getText() : t.getHint());
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && label((TextView) v).contains(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view showing text (or its nearest clickable parent), after the click debounce; found after it, as a list may redraw its rows meanwhile. */
    static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        laidOut(root.getRootView());
        View v = withText(root, text);
        assertNotNull("shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup shows", p != null && p.isShowing());
        return p.getContentView();
    }

    /** Confirms the tips popup shown last. */
    static void confirm() {
        tap(popup().findViewById(R.id.tv_sure));
    }

    /** Picks the entry with this label in the list popup shown last. */
    static void pick(String label) {
        ListView list = find(popup(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getChildAt(i);
            if (shown(row).contains(label)) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("menu has " + label + ": " + shown(popup()));
    }

    static <V> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void waitFor(Activity a, String text) throws InterruptedException {
        Jobs.await(() -> shown(a).contains(text));
        assertTrue(shown(a), shown(a).contains(text));
    }

    /** Lets a drawer slide in and draws a frame, so its contents count as shown. */
    static void slideIn(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View d = screen(a);
        d.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The page the pager shows (the pages beside it are laid out too, off screen). */
    static View page(Activity a) {
        ViewGroup pager = find(screen(a), androidx.viewpager.widget.ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        throw new AssertionError("no page shows");
    }

    /** Waits for the page to show text with the app's requests all answered (a later reload would take a menu's anchor row away). */
    static void waitForPage(Activity a, String text) throws InterruptedException {
        Jobs.await(() -> DiscoverJobsTest.settled() && shown(page(a)).contains(text));
        assertTrue(shown(page(a)), shown(page(a)).contains(text));
    }

    /** Waits for a popup showing text. */
    static void waitForPopup(String text) throws InterruptedException {
        Jobs.await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && shown(p.getContentView()).contains(text);
        });
        assertTrue(shown(popup()), shown(popup()).contains(text));
    }

    // ---- the stand-in's own endpoints, as the app calls them ----

    JsonObject api(String mobile, String path, String form) throws Exception {
        JsonObject login = Jobs.call(server, "api/index/pwdLogin", "mobile=" + mobile + "&pwd=123456", null);
        return Jobs.call(server, path, form, login.getAsJsonObject("datas").get("TOKEN").getAsString());
    }

    /** The angler signs up for the activity and pays from the balance; returns the order id. */
    String signUp(String actId) throws Exception {
        JsonObject o = api(Jobs.ANGLER, "api/actorder/add", "act_id=" + actId);
        String id = o.getAsJsonObject("datas").get("k_id").getAsString();
        api(Jobs.ANGLER, "api/actorder/orderpay?order_id=" + id + "&type=1", null);
        return id;
    }

    /** The activity began an hour ago; the activity list's menu of its newest activity (this one) settles it: the screen that opens. */
    <T extends Activity> T settleFromList(Class<T> cls, String actId) throws Exception {
        String hourAgo = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Peek.set(server, "activity", "k_id", actId, "star_time", hourAgo);
        ActiveListActivity list = open(ActiveListActivity.class);
        Jobs.await(() -> !list.adapter().getData().isEmpty());
        OwnerJobsTest.menu(list, "去结算");
        return Robolectric.buildActivity(cls, Jobs.nextStarted(cls)).setup().get();
    }

    /** The owner adds a match (activity 2) on activity 1's days with these groups; the angler signs up; returns the order id. */
    String match(String groups) throws Exception {
        String day = Peek.field(server, "activity", "star_time", "k_id", "1");
        api(Jobs.OWNER, "fishpond/contest/add", "name=%E6%98%A5%E5%AD%A3%E8%B5%9B&state=1&price=100&is_pay=1&fish_price=10&star_time="
                + day.replace(" ", "%20") + "&end_time=" + Peek.field(server, "activity", "end_time", "k_id", "1").replace(" ", "%20")
                + "&list=" + java.net.URLEncoder.encode(groups, "UTF-8"));
        return signUp("2");
    }

    // ---- the jobs ----

    /** Draw all seats, count a participant's fish, settle the activity; money moves host to angler. */
    @Test
    public void manageParticipantsAndSettle() throws Exception {
        String order = signUp("1");
        PersonnelActivity a = settleFromList(PersonnelActivity.class, "1");
        waitFor(a, "李钓友");
        assertTrue(shown(a), shown(a).contains("分享战报"));

        tap(screen(a), "全部抽取钓位");
        confirm();
        Jobs.await(() -> !Peek.field(server, "order", "seat_name", "k_id", order).isEmpty());
        String seat = Peek.field(server, "order", "seat_name", "k_id", order);
        waitFor(a, seat);

        tap(screen(a), "李钓友");
        pick("回鱼计数");
        ((TextView) popup().findViewById(R.id.et_name)).setText("30");
        tap(popup().findViewById(R.id.but_submit));
        Jobs.await(() -> "30".equals(Peek.field(server, "order", "fish_num", "k_id", order)));
        assertEquals("30", Peek.field(server, "order", "fish_num", "k_id", order));
        waitFor(a, "回鱼：30斤/360元");
        tap(screen(a), "搜索");
        slideIn(a);
        tap(a.getBinding().rowThreeLayout, "确定");
        Jobs.await(() -> DiscoverJobsTest.settled() && shown(a).contains("回鱼：30斤/"));
        assertTrue(shown(a), shown(a).contains("回鱼：30斤/360元"));

        tap(screen(a), "全部结算");
        waitForPopup("应结算360.00元");
        confirm();
        Jobs.await(() -> "1".equals(Peek.field(server, "order", "is_jiesuan", "k_id", order)));
        assertEquals("1840.00", Peek.user(server, Jobs.OWNER, "money"));
        assertEquals("660.00", Peek.user(server, Jobs.ANGLER, "money"));
    }

    /** A match's groups as tabs; drawing seats in every group, then ending the first group. */
    @Test
    public void manageMatchGroups() throws Exception {
        String groups = "[{\"name\":\"第一场\",\"seats\":[{\"name\":\"1号\"},{\"name\":\"2号\"}]},"
                + "{\"name\":\"第二场\",\"seats\":[{\"name\":\"3号\"},{\"name\":\"4号\"}]}]";
        String order = match(groups);
        MatchGroupToActivity a = settleFromList(MatchGroupToActivity.class, "2");
        waitFor(a, "李钓友");
        assertEquals(2, find(screen(a), QMUITabSegment.class).getTabCount());

        assertTrue(shown(page(a)), shown(page(a)).contains("分享战报"));
        tap(page(a), "全部抽取钓位");
        confirm();
        Jobs.await(() -> Peek.field(server, "conseat", "seat_name", "order_id", order, "con_id", "2") != null);
        String seat = Peek.field(server, "conseat", "seat_name", "order_id", order, "con_id", "1");
        assertTrue(seat, seat.startsWith("第一场 "));
        waitFor(a, seat);

        tap(page(a), "结束本场");
        Jobs.await(() -> "1".equals(Peek.field(server, "con", "state", "k_id", "1")));
        assertEquals("0", Peek.field(server, "con", "state", "k_id", "2"));
    }

    /** One participant's seat drawn from its row menu shows in the row; then its fish count from the menu. */
    @Test
    public void matchGroupRowActions() throws Exception {
        String order = match("[{\"name\":\"第一场\",\"seats\":[{\"name\":\"1号\"}]},{\"name\":\"第二场\",\"seats\":[{\"name\":\"2号\"}]}]");
        MatchGroupToActivity a = settleFromList(MatchGroupToActivity.class, "2");
        waitForPage(a, "李钓友");

        tap(page(a), "李钓友");
        pick("抽取钓位");
        confirm();
        waitForPopup("第一场 1号,第二场 2号");
        tap(popup().findViewById(R.id.but_sure));
        waitForPage(a, "第一场 1号");

        tap(page(a), "李钓友");
        pick("回鱼计数");
        ((TextView) popup().findViewById(R.id.et_name)).setText("3");
        tap(popup().findViewById(R.id.but_submit));
        waitForPage(a, "回鱼:3.00斤");
        assertEquals("3", Peek.field(server, "conseat", "fish_num", "order_id", order, "con_id", "1"));
    }

    /** A lucky red packet to the activity's anglers, then its details. */
    @Test
    public void sendRedPacketAndSeeWhoGotIt() throws Exception {
        signUp("1");
        Jobs.signIn(server, Jobs.OWNER);
        HandRedActivity a = open(HandRedActivity.class, "act_id", "1", "seat_num", "20");
        Jobs.type(a, R.id.et_num, "1");
        Jobs.type(a, R.id.et_money, "8.8");
        Jobs.click(a, R.id.but_pay);
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("2191.20", Peek.user(server, Jobs.OWNER, "money"));
        assertEquals("308.80", Peek.user(server, Jobs.ANGLER, "money"));

        RedDetailsActivity d = open(RedDetailsActivity.class, "act_id", "1");
        waitFor(d, "李钓友");
        assertTrue(shown(d), shown(d).contains("8.80"));
    }

    /** Promote an activity with a reward, approve an application, cancel the promotion. */
    @Test
    public void promoteAnActivity() throws Exception {
        ExtensionListActivity list = open(ExtensionListActivity.class);
        Jobs.click(list, R.id.but_add);
        Intent chose = Jobs.nextStarted(ChoseMoveActivity.class);
        assertEquals("0", chose.getStringExtra("type"));
        ChoseMoveActivity c = Robolectric.buildActivity(ChoseMoveActivity.class, chose).setup().get();
        waitFor(c, "周末鲤鱼放鱼赛");
        tap(screen(c), "周末鲤鱼放鱼赛");
        ((TextView) popup().findViewById(R.id.et_money)).setText("5");
        tap(popup().findViewById(R.id.but_sure));
        Jobs.await(c::isFinishing);
        assertEquals("5.00", Peek.field(server, "recommend", "money", "act_id", "1"));

        String apply = Peek.add(server, "apply", "k_id", "fid", "1", "uid", Peek.user(server, Jobs.ANGLER, "uid"), "state", 0);
        ApplyMoveActivity am = open(ApplyMoveActivity.class);
        waitFor(am, "李钓友");
        tap(find(find(screen(am), RecyclerView.class), QMUIRoundButton.class));
        Jobs.await(() -> "1".equals(Peek.field(server, "apply", "state", "k_id", apply)));
        assertEquals("1", Peek.field(server, "apply", "state", "k_id", apply));

        list = open(ExtensionListActivity.class);
        waitFor(list, "周末鲤鱼放鱼赛");
        tap(list.findViewById(R.id.but_cancel));
        confirm();
        Jobs.await(() -> Peek.field(server, "recommend", "money", "act_id", "1") == null);
        assertEquals(null, Peek.field(server, "recommend", "money", "act_id", "1"));
    }

    /** Share records, filtered by chat type; a record opens the sharer's business list. */
    @Test
    public void shareRecords() throws Exception {
        String angler = Peek.user(server, Jobs.ANGLER, "uid"), owner = Peek.user(server, Jobs.OWNER, "uid");
        Peek.add(server, "sharelog", "k_id", "act_id", "1", "uid", angler, "puid", owner, "lll", "朋友圈", "title", "周末鲤鱼放鱼赛");
        Peek.add(server, "sharelog", "k_id", "act_id", "1", "uid", owner, "puid", angler, "lll", "群", "title", "周末鲤鱼放鱼赛");
        RecordActivity a = open(RecordActivity.class);
        waitFor(a, "分享记录(2)");
        tap(screen(a), "选择活动");
        assertEquals("1", Jobs.nextStarted(ChoseMoveActivity.class).getStringExtra("type"));

        tap(screen(a), "搜索");
        tap(screen(a), "朋友圈");
        Jobs.click(a, R.id.fl_to_search);
        waitFor(a, "分享记录(1)");

        tap(screen(a), "李钓友");
        assertEquals(angler, Jobs.nextStarted(BusinessListActivity.class).getStringExtra("id"));
    }

    /** Business data lists the anglers who signed up; one opens their orders. */
    @Test
    public void businessData() throws Exception {
        signUp("1");
        ManageListActivity a = open(ManageListActivity.class);
        waitFor(a, "经营数据(1条)");
        tap(screen(a), "李钓友");
        Intent detail = Jobs.nextStarted(BusinessListActivity.class);
        assertEquals(Peek.user(server, Jobs.ANGLER, "uid"), detail.getStringExtra("id"));
        BusinessListActivity b = Robolectric.buildActivity(BusinessListActivity.class, detail).setup().get();
        waitFor(b, "周末鲤鱼放鱼赛");
    }

    /** The pond's payment QR code shows in the share popup and saves to the gallery. */
    @Test
    public void paymentQrCode() throws Exception {
        open(ShareCodeActivity.class);
        Jobs.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View share = popup();
        assertNotNull(share.findViewById(R.id.iv_save));
        tap(share.findViewById(R.id.iv_save));
        Jobs.await(() -> "图片已保存在手机相册下！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片已保存在手机相册下！", ShadowToast.getTextOfLatestToast());
    }

    /** Over seats 11-13 and 1-3, each draw marks the free seat it names (the app logs its pick) and remembers both lists. */
    @Test
    public void offlineSeatDraw() throws Exception {
        OfflinePositionActivity a = open(OfflinePositionActivity.class);
        assertFalse(a.getBinding().secondRecyclerView.isShown());
        for (String[] range : new String[][]{{"11", "13"}, {"1", "3"}}) {
            tap(screen(a), "添加");
            ((TextView) popup().findViewById(R.id.et_one)).setText(range[0]);
            ((TextView) popup().findViewById(R.id.et_two)).setText(range[1]);
            tap(popup().findViewById(R.id.but_add));
        }
        for (int n = 1; n <= 6; n++) {
            List<String> free = seats("PositionBean", true);
            assertEquals(n > 1, a.getBinding().recyclerView.isShown());
            tap(screen(a), "抽取钓位");
            int drawn = n;
            Jobs.await(() -> seats("PositionBeanTo", false).size() == drawn);
            List<ShadowLog.LogItem> picks = ShadowLog.getLogsForTag("-shy-");
            String seat = free.get(Integer.parseInt(picks.get(picks.size() - 1).msg.substring(4)));
            assertEquals(seat, seats("PositionBeanTo", false).get(n - 1));
            assertFalse(seats("PositionBean", true).contains(seat));
        }
    }

    /** The names of the offline tool's stored seats under key (only the undrawn ones if free). */
    static List<String> seats(String key, boolean free) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(MMKV.defaultMMKV().getString(key, "[]")).getAsJsonArray()) {
            if (!free || e.getAsJsonObject().get("chose").getAsBoolean()) out.add(e.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }

    /** Row by row: arrival, a remark, settling one participant, then exporting the list opens the file. */
    @Test
    public void participantRowActionsAndExport() throws Exception {
        String order = signUp("1");
        api(Jobs.OWNER, "api/actorderhost/setFishNum?order_id=" + order + "&num=10", null);
        PersonnelActivity a = settleFromList(PersonnelActivity.class, "1");
        waitFor(a, "李钓友");

        tap(screen(a), "李钓友");
        pick("到场标记");
        Jobs.await(() -> !Peek.field(server, "order", "daochang_time", "k_id", order).isEmpty());
        waitFor(a, Peek.field(server, "order", "daochang_time", "k_id", order).substring(0, 16));

        tap(screen(a), "李钓友");
        pick("备注");
        ((TextView) popup().findViewById(R.id.et_content)).setText("自带饵料");
        tap(popup().findViewById(R.id.tv_sure));
        Jobs.await(() -> "自带饵料".equals(Peek.field(server, "order", "f_mark", "k_id", order)));
        waitFor(a, "自带饵料");

        tap(screen(a), "李钓友");
        pick("结算");
        waitForPopup("结算120.00元");
        tap(popup().findViewById(R.id.but_sure));
        Jobs.await(() -> "1".equals(Peek.field(server, "order", "is_jiesuan", "k_id", order)));
        assertEquals("420.00", Peek.user(server, Jobs.ANGLER, "money"));
        tap(screen(a), "全部结算");
        waitForPopup("应结算0.00元");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // as on a device, the public picture folder lies in external storage (the file provider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        Jobs.forgetFileProviderRoots();
        Jobs.click(a, R.id.fl_export);
        Intent[] view = new Intent[1];
        Jobs.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) view[0] = i;
            }
            return view[0] != null;
        });
        assertTrue(view[0].getData().toString(), view[0].getData().toString().endsWith(".csv"));
    }

    // ---- the rules these jobs rest on ----

    /** Settling all with too little balance (status 2) offers a recharge and settles nothing. */
    @Test
    public void settlingWithTooLittleMoneyOffersRecharge() throws Exception {
        String order = signUp("1");
        api(Jobs.OWNER, "api/actorderhost/setFishNum?order_id=" + order + "&num=200", null);
        PersonnelActivity a = settleFromList(PersonnelActivity.class, "1");
        waitFor(a, "李钓友");
        tap(screen(a), "全部结算");
        waitForPopup("应结算2400.00元");
        confirm();
        waitForPopup("余额不足，请充值");
        confirm();
        Jobs.nextStarted(RechargeActivity.class);
        assertEquals("0", Peek.field(server, "order", "is_jiesuan", "k_id", order));
    }

    /** A seat the owner reserves joins the list, but as an offline entry it cannot be settled (the code says why). */
    @Test
    public void reservedSeatCannotBeSettled() throws Exception {
        PersonnelActivity a = settleFromList(PersonnelActivity.class, "1");
        Jobs.click(a, R.id.but_reserve);
        waitFor(a, "塘主预留");
        assertEquals("线下报名", Peek.field(server, "order", "laiyuan", "name", "塘主预留"));
        tap(screen(a), "塘主预留");
        pick("结算");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("线下报名登记的钓友"));
        assertEquals("0", Peek.field(server, "order", "is_jiesuan", "name", "塘主预留"));
    }

    /** Cancelling a paid participant refunds the amount shown to the angler's balance. */
    @Test
    public void cancellingRefundsTheAngler() throws Exception {
        String order = signUp("1");
        PersonnelActivity a = settleFromList(PersonnelActivity.class, "1");
        waitFor(a, "李钓友");
        tap(screen(a), "李钓友");
        pick("取消并退款");
        assertEquals("200.00", ((TextView) popup().findViewById(R.id.tv_money)).getText().toString());
        tap(popup().findViewById(R.id.but_sure));
        Jobs.await(() -> "9".equals(Peek.field(server, "order", "state", "k_id", order)));
        assertEquals("500.00", Peek.user(server, Jobs.ANGLER, "money"));
    }

    /** A red packet needs a count, no more packets than seats, and an amount the balance covers (else recharge). */
    @Test
    public void redPacketChecksCountAndBalance() throws Exception {
        HandRedActivity a = open(HandRedActivity.class, "act_id", "1", "seat_num", "20");
        Jobs.type(a, R.id.et_money, "10");
        Jobs.click(a, R.id.but_pay);
        assertEquals("请填写红包个数", ShadowToast.getTextOfLatestToast());
        Jobs.type(a, R.id.et_num, "21");
        Jobs.click(a, R.id.but_pay);
        assertEquals("红包个数不能超过最大红包数", ShadowToast.getTextOfLatestToast());
        Jobs.type(a, R.id.et_num, "2");
        Jobs.type(a, R.id.et_money, "5000");
        Jobs.click(a, R.id.but_pay);
        confirm();
        assertEquals(10087, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals("2000.00", Peek.user(server, Jobs.OWNER, "money"));
    }

    /** The offline draw asks for seats first and stops once every seat is drawn. */
    @Test
    public void offlineDrawNeedsSeatsAndStopsWhenAllDrawn() throws Exception {
        OfflinePositionActivity a = open(OfflinePositionActivity.class);
        tap(screen(a), "抽取钓位");
        assertEquals("请先设置钓位再抽取", ShadowToast.getTextOfLatestToast());
        tap(screen(a), "添加");
        ((TextView) popup().findViewById(R.id.et_one)).setText("7");
        tap(popup().findViewById(R.id.but_add));
        tap(screen(a), "抽取钓位");
        Jobs.await(() -> MMKV.defaultMMKV().getString("PositionBeanTo", "").contains("7号"));
        tap(screen(a), "抽取钓位");
        assertEquals("钓位已经全部抽取完毕", ShadowToast.getTextOfLatestToast());
    }
}
