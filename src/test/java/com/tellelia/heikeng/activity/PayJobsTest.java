package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tellelia.heikeng.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sign up and pay (D1-D4) through the app's own screens against the backend stand-in; the angler signs up for seeded activity 1. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        Jobs.signIn(server, Jobs.ANGLER);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("heikeng.baseUrl");
    }

    /** Clicks after the click debounce of the app's views has passed. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view at a position of a list, laid out at phone width with room for all items. */
    static View item(RecyclerView list, int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String token() {
        return MMKV.defaultMMKV().getString("token", "");
    }

    /** An unpaid order of the signed-in angler for activity 1 (what the sign-up screen makes). */
    static String order(StubServer server) throws Exception {
        return Jobs.call(server, "api/actorder/add", "act_id=1", token()).getAsJsonObject("datas").get("k_id").getAsString();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The seat list of the seat screen once it has loaded. */
    static RecyclerView seats(ChoseFishingPositionActivity c) throws InterruptedException {
        Jobs.await(() -> c.getBinding().recyclerView.getAdapter() != null);
        return c.getBinding().recyclerView;
    }

    /** The pay screen as the order detail opens it for the full price, with the balance chosen and its password sheet open. */
    PopupWindow balanceSheet(String orderId) {
        PayActivity p = open(PayActivity.class, new Intent(app, PayActivity.class).putExtra("order_id", orderId).putExtra("type", "1").putExtra("price", "200.00"));
        tap(p.findViewById(R.id.ll_balance));
        tap(p.getBinding().butPay);
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The sign-up screen as the activity page opens it, with activity 1 as its bean. */
    SignUpActivity signUp() throws Exception {
        String bean = Jobs.call(server, "api/activity/info?k_id=1", null, token()).get("datas").toString();
        return open(SignUpActivity.class, new Intent(app, SignUpActivity.class).putExtra("bean", bean));
    }

    /** The seat picker returns seat 3; signing up with the name hidden makes the order with it and opens payment of the 50 deposit; then the button opens the order. */
    @Test
    public void signUpWithASeatOpensPayment() throws Exception {
        SignUpActivity a = signUp();
        DiscoverJobsTest.tap(a, "选择钓位");
        Intent pick = Jobs.nextStarted(ChoseFishingPositionActivity.class);
        assertEquals("2", pick.getStringExtra("type"));
        ChoseFishingPositionActivity c = open(ChoseFishingPositionActivity.class, pick);
        tap(item(seats(c), 2));
        tap(c.getBinding().butSubmit);
        assertTrue(c.isFinishing());

        View hide = DiscoverJobsTest.find(a.getWindow().getDecorView(), "匿名报名", false);
        ViewGroup row = (ViewGroup) hide.getParent();
        tap(row.getChildAt(row.indexOfChild(hide) + 1)); // the switch beside its label
        DiscoverJobsTest.tap(a, "立即报名");
        Intent pay = Jobs.nextStarted(PayActivity.class);
        assertEquals("50", pay.getStringExtra("price"));
        assertEquals("2", pay.getStringExtra("type"));
        String id = pay.getStringExtra("order_id");
        assertEquals("3号", Peek.row(server, "order", "k_id", id, "seat_name"));
        assertEquals("0", Peek.row(server, "order", "k_id", id, "state"));
        assertEquals("1", Peek.row(server, "order", "k_id", id, "is_hide"));
        DiscoverJobsTest.tap(a, "查看订单");
        assertEquals(id, Jobs.nextStarted(OrderDetailActivity.class).getStringExtra("id"));
    }

    /** With a deposit, a coupon is taken after the tip: the full price less the coupon is to be paid. */
    @Test
    public void aCouponReplacesTheDeposit() throws Exception {
        String coupon = Peek.coupon(server, Jobs.OWNER, Jobs.ANGLER, "满100减20", "100", "20", 1);
        SignUpActivity a = signUp();
        Jobs.await(() -> DiscoverJobsTest.find(a.getWindow().getDecorView(), "抵用券", false) != null);
        DiscoverJobsTest.tap(a, "抵用券");
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        tap(item(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), 0));
        assertEquals("-￥20", a.getVm().getDiscountLive().getValue());
        tap(a.getBinding().submitButton);
        Intent pay = Jobs.nextStarted(PayActivity.class);
        assertEquals("180", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("type"));
        String id = pay.getStringExtra("order_id");
        assertEquals(coupon, Peek.row(server, "order", "k_id", id, "coupon_id"));
        assertEquals("180.00", Peek.row(server, "order", "k_id", id, "real_pay"));
    }

    /** Paid without a seat chosen first, sign-up opens the seat screen for the activity and the order. */
    @Test
    public void paidWithoutASeatOpensTheSeatScreen() throws Exception {
        String owner = Jobs.call(server, "api/index/pwdLogin", "mobile=" + Jobs.OWNER + "&pwd=123456", null).getAsJsonObject("datas").get("TOKEN").getAsString();
        Jobs.call(server, "api/actorder/add", "act_id=1", owner); // order 1, so that order and activity ids differ
        SignUpActivity a = signUp();
        tap(a.getBinding().submitButton);
        Intent pay = Jobs.nextStarted(PayActivity.class);
        shadowOf(a).receiveResult(pay, Activity.RESULT_OK, new Intent());
        Intent pick = Jobs.nextStarted(ChoseFishingPositionActivity.class);
        assertEquals("1", pick.getStringExtra("type"));
        assertEquals("1", pick.getStringExtra("id"));
        assertEquals("2", pick.getStringExtra("order_id"));
    }

    /** The deposit is paid from the balance after the 6-digit password; the pay screen closes. */
    @Test
    public void payTheDepositFromTheBalance() throws Exception {
        String id = order(server);
        PayActivity a = open(PayActivity.class, new Intent(app, PayActivity.class).putExtra("order_id", id).putExtra("price", "50").putExtra("type", "2"));
        tap(a.findViewById(R.id.ll_balance));
        tap(a.getBinding().butPay);
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertEquals("￥50", ((TextView) sheet.getContentView().findViewById(R.id.tv_money)).getText().toString());
        ((TextView) sheet.getContentView().findViewById(R.id.ppet)).setText("123456");
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("450.00", Peek.user(server, Jobs.ANGLER, "money"));
        assertEquals("6", Peek.row(server, "order", "k_id", id, "state"));
    }

    /** A paid order of a seat_type 2 activity without a seat shows 选择钓位 on its detail; the chosen seat is set on the order. */
    @Test
    public void chooseTheSeatOfAPaidOrder() throws Exception {
        Peek.set(server, "activity", "k_id", "1", "seat_type", "2");
        String id = order(server);
        Jobs.call(server, "api/actorder/orderpay?type=1&payfront=1&order_id=" + id, null, token());
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("id", id));
        Jobs.await(() -> d.getVm().getOrderInfo().getValue() != null);
        DiscoverJobsTest.tap(d, "选择钓位");
        Intent pick = Jobs.nextStarted(ChoseFishingPositionActivity.class);
        ChoseFishingPositionActivity c = open(ChoseFishingPositionActivity.class, pick);
        tap(item(seats(c), 4));
        tap(c.getBinding().butSubmit);
        Jobs.await(c::isFinishing);
        assertTrue(c.isFinishing());
        assertEquals("5号", Peek.row(server, "order", "k_id", id, "seat_name"));
        Jobs.await(() -> "5号".equals(d.getVm().getOrderInfo().getValue().getSeat_name()));
        assertEquals("5号", d.getVm().getOrderInfo().getValue().getSeat_name());
    }

    /** "设置密码" on the password sheet opens the pay-password screen; an SMS code sets the password. */
    @Test
    public void setThePaymentPasswordFromThePaySheet() throws Exception {
        tap(balanceSheet(order(server)).getContentView().findViewById(R.id.tv_setting_pwd));
        PayWordActivity a = open(PayWordActivity.class, Jobs.nextStarted(PayWordActivity.class));
        tap(a.findViewById(R.id.tv_code));
        Jobs.await(() -> Peek.sms(server, Jobs.ANGLER) != null);
        Jobs.type(a, R.id.et_code, Peek.sms(server, Jobs.ANGLER));
        Jobs.type(a, R.id.ppet_new_password, "654321");
        tap(a.findViewById(R.id.but_submit));
        Jobs.await(a::isFinishing);
        assertEquals("654321", Peek.user(server, Jobs.ANGLER, "pay_pwd"));
        assertTrue(User.get().isPayPwd());
    }

    /** A wrong SMS code is refused: the screen stays open and no password is set. */
    @Test
    public void aWrongSmsCodeSetsNoPassword() throws Exception {
        PayWordActivity a = open(PayWordActivity.class, new Intent(app, PayWordActivity.class));
        tap(a.findViewById(R.id.tv_code));
        Jobs.await(() -> Peek.sms(server, Jobs.ANGLER) != null);
        Jobs.type(a, R.id.et_code, "000000".equals(Peek.sms(server, Jobs.ANGLER)) ? "111111" : "000000");
        Jobs.type(a, R.id.ppet_new_password, "654321");
        tap(a.findViewById(R.id.but_submit));
        Jobs.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("", Peek.user(server, Jobs.ANGLER, "pay_pwd"));
    }

    /** A seat another angler holds can't be chosen: the submit asks for a seat and nothing is set. */
    @Test
    public void aTakenSeatCannotBeChosen() throws Exception {
        String id = order(server);
        Jobs.call(server, "api/actorder/orderpay?type=1&payfront=1&order_id=" + id, null, token());
        Jobs.call(server, "api/actorder/setMySeat?seat_id=1&order_id=" + id, null, token());
        ChoseFishingPositionActivity c = open(ChoseFishingPositionActivity.class, new Intent(app, ChoseFishingPositionActivity.class)
                .putExtra("type", "1").putExtra("id", "1").putExtra("order_id", id));
        tap(item(seats(c), 0));
        tap(c.getBinding().butSubmit);
        assertEquals("请选择钓位", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
        assertEquals("1号", Peek.row(server, "order", "k_id", id, "seat_name"));
    }

    /** WeChat's reply: a cancelled payment leaves the pay screen open, a paid one closes it with RESULT_OK. */
    @Test
    public void weChatReplyClosesPaymentOnlyWhenPaid() throws Exception {
        PayActivity a = open(PayActivity.class, new Intent(app, PayActivity.class).putExtra("order_id", order(server)).putExtra("price", "200.00").putExtra("type", "1"));
        PayResp reply = new PayResp();
        reply.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        reply.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Alipay answers unpaid: the order stays unpaid, the balance untouched and the pay screen open. */
    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        String id = order(server);
        PayActivity a = open(PayActivity.class, new Intent(app, PayActivity.class).putExtra("order_id", id).putExtra("price", "200.00").putExtra("type", "1"));
        tap(a.findViewById(R.id.ll_alipay));
        tap(a.getBinding().butPay);
        Jobs.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("0", Peek.row(server, "order", "k_id", id, "state"));
        assertEquals("500.00", Peek.user(server, Jobs.ANGLER, "money"));
    }
}
