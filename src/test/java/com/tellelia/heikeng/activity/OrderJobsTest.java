/*
 * Runs the angler's order screens under Robolectric: list and search, detail with pay, cancel and
 * delete, commenting, fish records, paying the rest of a deposit, the pay countdown and a refused
 * refund. setUp starts a StubServer, signs the angler in and books one unpaid order whose id every
 * test uses. Tests move that order along by calling the server's API through Jobs.call with the
 * angler's or owner's token. They then open a screen with PayJobsTest.open, tap its views and read
 * rows back with Peek.
 */
package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.PayJobsTest.item;
import static com.tellelia.heikeng.activity.PayJobsTest.open;
import static com.tellelia.heikeng.activity.PayJobsTest.tap;
import static com.tellelia.heikeng.activity.PayJobsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.fragment.HostContext;
import com.tellelia.heikeng.model.FishNumList;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.kingja.loadsir.callback.SuccessCallback;
import com.torverio.base.status.ErrorCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** My orders (E1-E4) through the app's own screens against the backend stand-in; the angler's orders are for seeded activity 1. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    StubServer server;
    Application app;
    /**
     * The order booked in setUp; it goes into intents and is the k_id Peek looks rows up by.
     */
    String id;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        Jobs.signIn(server, Jobs.ANGLER);
        app = RuntimeEnvironment.getApplication();
        id = PayJobsTest.order(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that a base URL set during this test does not carry into the next one.
        System.clearProperty("heikeng.baseUrl");
    }

    /** Pays the order in full and has the pond owner record 3.5 jin of fish for it; settled, it waits for a comment. */
    void paidWithFish(boolean settle) throws Exception {
        Jobs.call(server, "api/actorder/orderpay?type=1&payfront=1&order_id=" + id, null, token());
        // The owner's token comes from a password login and is used for setFishNum and
        // setOneJiesuan.
        String owner = Jobs.call(server, "api/index/pwdLogin", "mobile=" + Jobs.OWNER + "&pwd=123456", null)
                .getAsJsonObject("datas").get("TOKEN").getAsString();
        // 3.5 jin comes back as "3.50" in the fish records.
        Jobs.call(server, "api/actorderhost/setFishNum?num=3.5&order_id=" + id, null, owner);
        // The comment tests pass true to settle the order; fishReturnRecords passes false, since
        // recording the fish is enough there.
        if (settle) Jobs.call(server, "api/actorderhost/setOneJiesuan?k_id=" + id, null, owner);
    }

    /** The order tab showing one state, once its list has loaded. */
    static HostContext tab(OrderListActivity a, String state) throws InterruptedException {
        // A one-slot array lets the polled lambda hand the fragment out.
        HostContext[] tab = new HostContext[1];
        // The fragments are scanned again on every poll, since the pager may create them later;
        // the tab counts only once its adapter exists.
        Jobs.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof HostContext && state.equals(f.getArguments().getString("state"))) tab[0] = (HostContext) f;
            }
            return tab[0] != null && tab[0].adapter() != null;
        });
        return tab[0];
    }

    /** 我的 待付款 opens the order list on its tab with the unpaid order; search filters it; the card opens the detail. */
    @Test
    public void orderListSearchAndOpen() throws Exception {
        OrderListActivity a = open(OrderListActivity.class, new Intent(app, OrderListActivity.class).putExtra("type", "0"));
        // Type "0" must land on page 1, where the tab with state "0" sits.
        assertEquals(1, a.getBinding().viewPager.getCurrentItem());
        HostContext unpaid = tab(a, "0");
        Jobs.await(() -> unpaid.adapter().getData().size() == 1);
        assertEquals(1, unpaid.adapter().getData().size());

        Jobs.type(a, R.id.et_search, "草鱼");
        DiscoverJobsTest.tap(a, "搜索");
        // Searching for a fish the order lacks empties the list, shown as ErrorCallback; the
        // order's own fish brings back SuccessCallback and the one order.
        Jobs.await(() -> unpaid.getLoadService().getCurrentCallback() == ErrorCallback.class);
        assertEquals(ErrorCallback.class, unpaid.getLoadService().getCurrentCallback());
        Jobs.type(a, R.id.et_search, "鲤鱼");
        DiscoverJobsTest.tap(a, "搜索");
        Jobs.await(() -> unpaid.getLoadService().getCurrentCallback() == SuccessCallback.class);
        assertEquals(1, unpaid.adapter().getData().size());

        RecyclerView list = unpaid.getView().findViewById(R.id.recycler_view);
        // Child 0 of the row's child 0 is the card that carries the click.
        tap(((ViewGroup) ((ViewGroup) item(list, 0)).getChildAt(0)).getChildAt(0)); // the order card
        assertEquals(id, Jobs.nextStarted(OrderDetailActivity.class).getStringExtra("id"));
    }

    /** The unpaid order's detail counts down to pay and pays the full price; a reason cancels it, then it is deleted. */
    @Test
    public void orderDetailPayCancelDelete() throws Exception {
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("id", id));
        Jobs.await(() -> a.getVm().getPayText().getValue() != null);
        // A freshly booked order's countdown text begins with "请在 14:".
        assertTrue(a.getVm().getPayText().getValue(), a.getVm().getPayText().getValue().startsWith("请在 14:"));
        tap(a.getBinding().butPay);
        Intent pay = Jobs.nextStarted(PayActivity.class);
        assertEquals("200.00", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("type"));

        tap(a.getBinding().butRefund);
        View reasons = shadowOf(app).getLatestPopupWindow().getContentView();
        // Reason index 2 is stored as cancel_info 重复下单/误下单, and the detail reaches state 9 once
        // the cancel is done.
        tap(item(reasons.findViewById(R.id.recycler_view), 2));
        tap(reasons.findViewById(R.id.but_sure));
        Jobs.await(() -> a.getVm().getOrderInfo().getValue().getState() == 9);
        assertEquals("重复下单/误下单", Peek.row(server, "order", "k_id", id, "cancel_info"));

        tap(a.getBinding().butDelete);
        // Deleting asks for a confirm first; the row is then marked deleted "1" and the screen
        // closes.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("1", Peek.row(server, "order", "k_id", id, "deleted"));
    }

    /** From its detail, a settled order is commented with text and a photo, uploaded through the signed upload host. */
    @Test
    public void commentWithAPhoto() throws Exception {
        paidWithFish(true);
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("id", id));
        tap(d.getBinding().butComment);
        CommentActivity a = open(CommentActivity.class, Jobs.nextStarted(CommentActivity.class));
        Jobs.type(a, R.id.et_content, "鱼情不错");
        // Only the PNG signature is written, and the test expects the comment screen to accept
        // that file as one image.
        File photo = File.createTempFile("fish", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Delivers the file straight to onActivityResult, as a picker's reply under request code
        // 10088.
        a.onActivityResult(10088, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo.getAbsolutePath())));
        Jobs.await(() -> a.getVm().getImages().size() == 1);
        // One picked image gives two items in the list.
        assertEquals(2, a.getBinding().commentList.getAdapter().getItemCount());
        tap(a.getBinding().butSave);
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("鱼情不错", Peek.row(server, "comment", "order_id", id, "content"));
        String image = Peek.row(server, "comment", "order_id", id, "images");
        // The stored path has the /oss/uploads/order/ form rather than the local path, so the
        // photo went through the upload; the comment then moves the order to state "4".
        assertTrue(image, image.matches("/oss/uploads/order/.+"));
        assertEquals("4", Peek.row(server, "order", "k_id", id, "state"));
    }

    /** An empty comment is not sent. */
    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        paidWithFish(true);
        // Opened with order_id alone, not through the detail screen.
        CommentActivity a = open(CommentActivity.class, new Intent(app, CommentActivity.class).putExtra("order_id", id));
        tap(a.getBinding().butSave);
        assertEquals("请输入您的想法", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(Peek.row(server, "comment", "order_id", id, "content"));
    }

    /** The fish-return records list the order the owner recorded fish for. */
    @Test
    public void fishReturnRecords() throws Exception {
        paidWithFish(false);
        FishRecordActivity a = open(FishRecordActivity.class, new Intent(app, FishRecordActivity.class));
        Jobs.await(() -> a.adapter().getData().size() == 1);
        FishNumList row = a.adapter().getData().get(0);
        assertEquals("3.50", row.getFish_num());
        assertEquals(id, row.getK_id());
    }

    /** A deposit order's rest (total less deposit) is paid from the balance through the pay screen. */
    @Test
    public void theRestOfADepositOrderIsPaidFromTheBalance() throws Exception {
        Jobs.call(server, "api/actorder/orderpay?type=1&payfront=2&order_id=" + id, null, token());
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("id", id));
        Jobs.await(() -> d.getVm().getOrderInfo().getValue() != null);
        tap(d.getBinding().butPayBalance);
        Intent rest = Jobs.nextStarted(PayActivity.class);
        assertEquals("3", rest.getStringExtra("type"));
        // A rest of 150 on the 200.00 total means 50 was paid as the deposit.
        assertEquals(150, Double.parseDouble(rest.getStringExtra("price")), 0.001);
        PayActivity p = open(PayActivity.class, rest);
        tap(p.findViewById(R.id.ll_balance));
        tap(p.getBinding().butPay);
        ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ppet)).setText("123456");
        Jobs.await(p::isFinishing);
        assertEquals("1", Peek.row(server, "order", "k_id", id, "state"));
        assertEquals("300.00", Peek.user(server, Jobs.ANGLER, "money"));
    }

    /** Left unpaid, the pay countdown runs to zero and the screen closes the order. */
    @Test
    public void theCountdownClosesAnUnpaidOrder() throws Exception {
        // Expiry 3 s ahead plus idling the main looper 4 s pushes the countdown past zero without
        // real waiting; the screen then shows 00:00, moves to state 9 and disables itself.
        Peek.set(server, "order", "k_id", id, "pay_time_expire", time(System.currentTimeMillis() + 3000));
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("id", id));
        Jobs.await(() -> d.getVm().getPayText().getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("请在 00:00内支付", d.getVm().getPayText().getValue());
        assertEquals(9, d.getVm().getOrderInfo().getValue().getState());
        assertFalse(d.getVm().isEnabled());
    }

    /** A refund once the activity has started is refused with status 2: its message shows and the order stays paid. */
    @Test
    public void noRefundOnceTheActivityHasStarted() throws Exception {
        Jobs.call(server, "api/actorder/orderpay?type=1&payfront=1&order_id=" + id, null, token());
        // The activity's start is set one hour (3600_000 ms) back, so it counts as started.
        Peek.set(server, "activity", "k_id", "1", "star_time", time(System.currentTimeMillis() - 3600_000));
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("id", id));
        Jobs.await(() -> d.getVm().getOrderInfo().getValue() != null);
        tap(d.getBinding().butRefund);
        PopupWindow reasons = shadowOf(app).getLatestPopupWindow();
        tap(item(reasons.getContentView().findViewById(R.id.recycler_view), 6));
        tap(reasons.getContentView().findViewById(R.id.but_sure));
        // The reasons popup is kept so the wait can end when a different popup replaces it.
        Jobs.await(() -> shadowOf(app).getLatestPopupWindow() != reasons);
        TextView message = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        assertEquals("活动已开始，不能退款，请联系塘主", message.getText().toString());
        // The refusal leaves the paid order in state "2" and the angler's money at 300.00.
        assertEquals("2", Peek.row(server, "order", "k_id", id, "state"));
        assertEquals("300.00", Peek.user(server, Jobs.ANGLER, "money"));
    }

    /**
     * Formats in the JVM's default time zone; Locale.CHINA does not change the zone.
     */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
