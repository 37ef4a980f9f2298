/*
 * Robolectric tests for the coupon screens: an angler's own coupons in CouponActivity, an owner's
 * issued coupons in SendCouponActivity, and the AddCouponActivity form with its activity picker.
 * Each test starts a server through Jobs.startServer, signs a user in and seeds rows with
 * Peek.coupon. It then builds the screen and waits for the tab lists to fill before acting. Rows
 * are clicked by reflecting on their data-binding fields, and popups are confirmed through the
 * latest PopupWindow. Results are checked both on screen and as rows read back with Peek.row.
 */
package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The coupon jobs (F1-F3) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    /**
     * Fresh server per test, started in setUp and stopped in tearDown.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list of the tab whose fragment got this status. */
    static RecyclerView list(FragmentActivity a, String status) {
        // Tab fragments are told apart by the status string in their arguments. A fragment with no
        // arguments or no view yet is skipped, so null means the tab is not ready and callers
        // poll.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView under v, depth first in child order, without checking
     * visibility; tests use contains on the result to find a seeded title anywhere in a list.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Clicks the view of the first list row that the row binding holds in the named field. */
    static void clickRow(RecyclerView list, String field) throws Exception {
        // Only laid-out children are searched, so the list must already show rows. The first child
        // whose holder is a data-binding holder is used, and later rows are ignored.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h instanceof BaseDataBindingHolder) {
                clickField(((BaseDataBindingHolder<?>) h).getDataBinding(), field);
                return;
            }
        }
        // A list with no bound row on screen fails the test instead of silently clicking nothing.
        throw new AssertionError("no row");
    }

    /** Clicks the view a binding holds in the named field (public or its own). */
    static void clickField(Object binding, String field) throws Exception {
        java.lang.reflect.Field f;
        // getField finds only public fields, including inherited ones. The fallback
        // getDeclaredField finds any field of the binding's own class and is made accessible for
        // the read. A field missing in both lookups throws NoSuchFieldException out of the test.
        try {
            f = binding.getClass().getField(field);
        } catch (NoSuchFieldException e) {
            f = binding.getClass().getDeclaredField(field);
            f.setAccessible(true);
        }
        ((View) f.get(binding)).performClick();
        // The click may post work or start a request, so the looper runs briefly before the caller
        // inspects anything.
        settle();
    }

    /** Runs the main looper for about half a second (posted work, popups, quick answers). */
    static void settle() throws InterruptedException {
        // Each of 12 rounds advances the main looper 20 ms and sleeps 20 ms of real time, giving
        // answers from OkHttp threads time to be posted and then run.
        for (int i = 0; i < 12; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void confirm() {
        // Uses the most recently shown popup, so it must follow directly after the click that
        // opened the wanted one.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_sure).performClick();
    }

    /** My coupons list what I hold; share sends nothing without WeChat; delete asks, then removes it. */
    @Test
    public void myCouponsShowShareAndDelete() throws Exception {
        // Peek.coupon returns the new row's id, used at the end to check that the delete reached
        // the server.
        Jobs.signIn(server, Jobs.ANGLER);
        String id = Peek.coupon(server, Jobs.OWNER, Jobs.ANGLER, "开业抵用券", "100.00", "20.00", 1);
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Tab fragments load asynchronously, so the test polls until the tab with status "0"
        // exists and has rows.
        Jobs.await(() -> list(a, "0") != null && list(a, "0").getChildCount() > 0);
        RecyclerView all = list(a, "0");
        assertTrue(texts(all).toString(), texts(all).contains("开业抵用券"));

        // The share tap sends nothing without WeChat, so the row stays and the following delete
        // click still finds it.
        clickRow(all, "ivCoupon");
        clickRow(all, "closeButton");
        // Delete goes through a confirmation popup; only confirming it removes the coupon.
        confirm();
        // Waits on the adapter's data rather than the child views, since the data empties once the
        // delete answer is handled.
        Jobs.await(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().isEmpty());
        // A null title for the id shows the row is gone on the server, not only from the list.
        assertNull(Peek.row(server, "coupon", "k_id", id, "title"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
    }

    /** The coupons an owner issues, by tab; sharing one hands it out; "添加" opens the add screen. */
    @Test
    public void issuedCouponsShareAndAdd() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        // Seeded with an empty holder and last argument 2, so the fragment with status "2" lists
        // it.
        String id = Peek.coupon(server, Jobs.OWNER, "", "周末满减券", "200.00", "30.00", 2);
        SendCouponActivity a = Robolectric.buildActivity(SendCouponActivity.class).setup().get();
        Jobs.await(() -> list(a, "2") != null && list(a, "2").getChildCount() > 0);
        RecyclerView unsent = list(a, "2");
        assertTrue(texts(unsent).toString(), texts(unsent).contains("周末满减券"));

        clickRow(unsent, "ivCoupon");
        // Sharing updates the server row; the test waits for is_share to read 1, then checks the
        // status column too.
        Jobs.await(() -> "1".equals(Peek.row(server, "coupon", "k_id", id, "is_share")));
        assertEquals("1", Peek.row(server, "coupon", "k_id", id, "status"));

        // The right-hand title-bar view is the add action that should open AddCouponActivity.
        Jobs.click(a, R.id.idTvRight);
        Jobs.nextStarted(AddCouponActivity.class);
    }

    /** Fill the form, pick one of my activities, save: the stand-in holds the coupon and the screen closes. */
    @Test
    public void createCouponForAnActivity() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        AddCouponActivity a = Robolectric.buildActivity(AddCouponActivity.class).setup().get();
        Jobs.type(a, R.id.et_name, "新客立减券");
        Jobs.type(a, R.id.et_full_money, "100");
        Jobs.type(a, R.id.et_dec_money, "15");
        Jobs.type(a, R.id.et_day, "7");
        Jobs.type(a, R.id.et_num, "10");

        // The picker is started with type "2". Robolectric does not run started activities, so the
        // test builds ChoseMoveActivity itself from the captured intent.
        Jobs.click(a, R.id.ll_chose_active);
        Intent pick = Jobs.nextStarted(ChoseMoveActivity.class);
        assertEquals("2", pick.getStringExtra("type"));
        ChoseMoveActivity chose = Robolectric.buildActivity(ChoseMoveActivity.class, pick).setup().get();
        RecyclerView acts = chose.findViewById(R.id.recycler_view);
        Jobs.await(() -> acts.getChildCount() > 0);
        assertTrue(texts(acts).toString(), texts(acts).contains("周末鲤鱼放鱼赛"));
        // Tapping a row's content layout sets the picker's result and finishes it.
        clickRow(acts, "contentLayout");
        assertTrue(chose.isFinishing());
        // Hands the picker's result code and data back to the form under the same request intent,
        // so the form's result handling fills tv_active.
        shadowOf(a).receiveResult(pick, shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
        settle();
        assertEquals("周末鲤鱼放鱼赛", Jobs.text(a, R.id.tv_active));

        Jobs.click(a, R.id.but_save);
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        // The decrease typed as 15 is stored with two decimals, as 15.00.
        assertEquals("15.00", Peek.row(server, "coupon", "title", "新客立减券", "dec_money"));
        // The coupon's link_ids must equal the k_id of the picked activity, looked up by its name.
        assertEquals(Peek.row(server, "activity", "name", "周末鲤鱼放鱼赛", "k_id"), Peek.row(server, "coupon", "title", "新客立减券", "link_ids"));
    }

    /** My coupons' tabs ask for their status: 未使用 lists the unused coupon, 已使用 the used one. */
    @Test
    public void couponTabsListByStatus() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        Peek.coupon(server, Jobs.OWNER, Jobs.ANGLER, "未用券", "0.00", "10.00", 1);
        Peek.coupon(server, Jobs.OWNER, Jobs.ANGLER, "已用券", "0.00", "10.00", 2);
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Switching pages creates the tab's fragment and starts its request; the await then polls
        // that tab's list.
        a.getBinding().viewPager.setCurrentItem(1);
        Jobs.await(() -> list(a, "1") != null && texts(list(a, "1")).contains("未用券"));
        // Each tab must show its own coupon and not the other, so the listing is filtered by
        // status rather than returning everything.
        assertTrue(texts(list(a, "1")).toString(), texts(list(a, "1")).contains("未用券") && !texts(list(a, "1")).contains("已用券"));
        a.getBinding().viewPager.setCurrentItem(2);
        Jobs.await(() -> list(a, "2") != null && texts(list(a, "2")).contains("已用券"));
        assertTrue(texts(list(a, "2")).toString(), texts(list(a, "2")).contains("已用券") && !texts(list(a, "2")).contains("未用券"));
    }

    /** The add form is checked before anything is sent (no name, a date range never picked); a picked range is sent as type 2. */
    @Test
    public void addCouponChecksTheFormFirst() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        AddCouponActivity a = Robolectric.buildActivity(AddCouponActivity.class).setup().get();
        // An empty form fails at the name check before any request is made.
        Jobs.click(a, R.id.but_save);
        assertEquals("请输入抵用劵名称", ShadowToast.getTextOfLatestToast());
        Jobs.type(a, R.id.et_name, "限时券");
        Jobs.type(a, R.id.et_full_money, "50");
        Jobs.type(a, R.id.et_dec_money, "5");
        // tv_range is tapped but no time is ever picked, so saving stops at the date-range check.
        Jobs.click(a, R.id.tv_range);
        Jobs.type(a, R.id.et_num, "3");
        Jobs.click(a, R.id.but_save);
        assertEquals("请选择时间范围", ShadowToast.getTextOfLatestToast());
        // Zero coupon rows on the server shows the local checks sent nothing.
        assertEquals(0, Peek.count(server, "coupon"));

        Jobs.click(a, R.id.ll_chose_time);
        // Confirming the time popup with its preset selection fills tv_time with a start and an
        // end joined by ～.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        settle();
        assertTrue(Jobs.text(a, R.id.tv_time), Jobs.text(a, R.id.tv_time).contains("～"));
        Jobs.click(a, R.id.but_save);
        Jobs.await(a::isFinishing);
        assertEquals("2", Peek.row(server, "coupon", "title", "限时券", "time_type"));
        // end_time on the server must equal the part of tv_time after ～, so the shown end date is
        // what was sent.
        assertEquals(Jobs.text(a, R.id.tv_time).split("～")[1], Peek.row(server, "coupon", "title", "限时券", "end_time"));
    }
}
