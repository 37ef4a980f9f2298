/*
 * Robolectric tests that drive the discover screens against a StubServer and check what each rule
 * leaves behind: visible text, toasts, started screens and rows stored on the server. Each test
 * gets a fresh server, is signed in as the ANGLER account and has location permission granted. A
 * test then builds an activity, waits for text through the DiscoverJobsTest helpers, taps labels
 * and asserts. Server rows are read back with Peek, so ids such as "2" and "3" assume the server's
 * seeded rows plus the ones a test adds.
 */
package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.DiscoverJobsTest.awaitSeen;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.awaitShown;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.extras;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.form;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.open;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.owner;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.shown;
import static com.tellelia.heikeng.activity.DiscoverJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.PopupWindow;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the discover jobs rest on: the date strip, the sign-up button's states, the follow toggle, impressions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DiscoverRulesTest {
    /**
     * Replaced in each setUp and stopped in each tearDown, so no test sees another test's rows.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must exist before signIn, which talks to it.
        server = Jobs.startServer();
        Jobs.signIn(server, Jobs.ANGLER);
        // Location is granted by default so lists can show distances; the no-location test denies
        // it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Formats today plus fromToday days as MM-dd, the text the date strip is tapped by. The
     * multiplication is done in long, so day(2) adds 172800000 ms without int overflow.
     */
    static String day(int fromToday) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /**
     * The weekend match is expected under day(1) and not under day(2); "全部" must bring it back
     * after a filter.
     */
    @Test
    public void dateStripListsThatDayOnlyAndAllBringsEveryDayBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShown(main, "周末鲤鱼放鱼赛");

        tap(main, day(2));
        // The day filter must actually hide the match before the next tap, or the following
        // awaitShown would prove nothing.
        awaitSeen(() -> !shown(main).contains("周末鲤鱼放鱼赛"), main);
        tap(main, day(1));
        awaitShown(main, "周末鲤鱼放鱼赛");

        tap(main, day(2));
        awaitSeen(() -> !shown(main).contains("周末鲤鱼放鱼赛"), main);
        tap(main, "全部");
        awaitShown(main, "周末鲤鱼放鱼赛");
    }

    @Test
    public void pondTabOrdersByPopularityOrByDistance() throws Exception {
        // Adds a second pond for ANGLER, authorised with the token read from MMKV.
        Jobs.call(server, "api/fishpond/add", form("name", "城里钓场", "tel", Jobs.ANGLER, "lat", "39.91", "lng", "116.40",
                "city_name", "北京市", "dic_name", "东城区", "tags", "鲫鱼"), com.tencent.mmkv.MMKV.defaultMMKV().getString("token", ""));
        Jobs.call(server, "api/fishpond/info?k_id=1", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomTabs.selectTab(1);
        // Default order: every occurrence of the seeded pond must come before the new pond's first
        // occurrence.
        awaitSeen(() -> shown(main).contains("城里钓场") && shown(main).lastIndexOf("大海黑坑钓场") < shown(main).indexOf("城里钓场"), main);
        tap(main, "距离");
        // After the distance tab, a "14.2" distance appears and the new pond must come before the
        // seeded pond's last occurrence.
        awaitSeen(() -> shown(main).contains("14.2") && shown(main).lastIndexOf("大海黑坑钓场") > shown(main).indexOf("城里钓场"), main);
    }

    @Test
    public void signUpButtonIsClosedWhenEndedOrFull() throws Exception {
        String owner = owner(server);
        // An activity that ended in 2020; the test expects the server to give it id 2.
        Jobs.call(server, "api/activity/add", form("name", "上周夜钓", "star_time", "2020-01-01 18:00:00", "end_time",
                "2020-01-01 23:00:00", "state", "1", "price", "100", "seat_num", "10", "seat_type", "1"), owner);
        SpaceDetailActivity ended = open(SpaceDetailActivity.class, extras("id", "2"));
        Jobs.await(() -> shown(ended).contains("已结束"));
        tap(ended, "已结束");
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        // Tapping the closed button only toasts; no screen may be started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // One seat only, so a single sign-up fills it.
        Jobs.call(server, "api/activity/add", form("name", "单人赛", "star_time", "2030-01-01 08:00:00", "end_time",
                "2030-01-01 12:00:00", "state", "1", "price", "100", "seat_num", "1", "seat_type", "1"), owner);
        // The host sign-up for activity 3 takes the only seat.
        Jobs.call(server, "api/actorder/addhost_new", form("act_id", "3", "name", "张三", "mobile", "13700000000"), owner);
        SpaceDetailActivity full = open(SpaceDetailActivity.class, extras("id", "3"));
        awaitShown(full, "报名已满", "共1人报名");
    }

    @Test
    public void withoutLocationTheTicketListStillLoadsWithNoDistance() throws Exception {
        // Overrides the grant from setUp for this test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShown(main, "周末鲤鱼放鱼赛");
        // Without a location no distance may be shown.
        assertFalse(shown(main).contains("14.2"));
    }

    @Test
    public void followWhenSignedOutOpensLoginAndStoresNothing() throws Exception {
        // A blank token counts as signed out.
        com.tencent.mmkv.MMKV.defaultMMKV().putString("token", "");
        SiteDetailActivity a = open(SiteDetailActivity.class, extras("id", "1"));
        Jobs.await(() -> shown(a).contains("+ 关注"));
        tap(a, "+ 关注");
        // The follow tap must open the login screen instead of calling the server.
        Jobs.nextStarted(OneLoginActivity.class);
        assertTrue(shown(a).contains("+ 关注"));
        // Nothing may be stored in the collect table.
        assertEquals(0, Peek.rows(server, "collect").size());
    }

    @Test
    public void followTwiceUnfollows() throws Exception {
        SiteDetailActivity a = open(SiteDetailActivity.class, extras("id", "1"));
        Jobs.await(() -> shown(a).contains("+ 关注"));
        tap(a, "+ 关注");
        Jobs.await(() -> shown(a).contains("已关注"));
        tap(a, "已关注");
        Jobs.await(() -> shown(a).contains("+ 关注"));
        assertTrue(shown(a).contains("+ 关注"));
        // Only rows for pond 1 are checked; following and then unfollowing must leave none.
        assertEquals(0, Peek.rows(server, "collect", "fid", "1").size());
    }

    @Test
    public void impressionsConfirmedWithNoneChosenAreNotSent() throws Exception {
        SiteDetailActivity a = open(SiteDetailActivity.class, extras("id", "1"));
        Jobs.await(() -> DiscoverJobsTest.settled() && shown(a).contains("添加印象")); // the pond's tags have come
        tap(a, "添加印象");
        PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirms the tag popup without choosing a tag.
        tap(tags.getContentView(), "确定", false);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // The popup stays open so the user can still choose.
        assertTrue(tags.isShowing());
        assertEquals(List.of(), Peek.rows(server, "impression"));
    }
}
