/*
 * Drives the balance, recharge, withdrawal, bank-card and account-bill screens under Robolectric,
 * each test against its own StubServer started in setUp and stopped in tearDown. A test signs a
 * seeded user in, may seed rows through Peek, builds the screen and clicks its views. It then
 * waits with Jobs.await for the asynchronous replies and checks both what the screen shows and
 * what Peek reads back from the server. The helpers clickText, pick, popup and pickDate reach into
 * the views, bottom sheets, popup windows and date dialogs the screens open, and
 * CouponJobsTest.settle lets queued work finish after a dialog click.
 */
package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.CouponJobsTest.clickRow;
import static com.tellelia.heikeng.activity.CouponJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.adapter.BillAdapter;
import com.tellelia.heikeng.dialog.RouteNavigator;
import com.tellelia.heikeng.fragment.BillFragment;
import com.tellelia.heikeng.model.AmountList;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tellelia.heikeng.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The money jobs (G1-G5) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * Replaced in each setUp, so balances and rows seeded by one test never reach another.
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

    /** Clicks the view showing this text in the latest dialog (a bottom sheet's item). */
    static void pick(String text) throws InterruptedException {
        // Only the latest dialog is searched, so a call must follow the click that opened the
        // sheet.
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), text);
        CouponJobsTest.settle();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; returns the
     * result of the click it performed, or false when no view matches.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            View c = v;
            while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            // Stops at the first child that reports a click, so a text shown twice only clicks the
            // first one in child order.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The balance and its statement; the type filter narrows it; a withdrawal opens its detail. */
    @Test
    public void balanceStatementFilterAndDetail() throws Exception {
        // The owner holds 2000.00 (withdrawChecksTheAmount reads that back from the server), so
        // withdrawing 100 leaves the 1900.00 awaited below.
        Jobs.signIn(server, Jobs.OWNER);
        String wid = Peek.withdraw(server, Jobs.OWNER, 100);
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Waits until the withdrawal row and the 1900.00 left after it are both in the list, since
        // the rows arrive asynchronously.
        Jobs.await(() -> texts(list).contains("提现") && texts(list).contains("1900.00"));
        assertTrue(texts(list).toString(), texts(list).contains("1900.00"));

        // The right title button comes before the type chooser; 充值 is then picked from the bottom
        // sheet, and only the search button applies it, which must drop the withdrawal row.
        Jobs.click(a, R.id.idTvRight);
        Jobs.click(a, R.id.but_chose_type);
        pick("充值");
        Jobs.click(a, R.id.fl_to_search);
        Jobs.await(() -> !texts(list).contains("提现"));
        assertTrue(texts(list).toString(), !texts(list).contains("提现"));
        // Clearing and searching again brings the withdrawal back, showing that its absence came
        // from the filter.
        Jobs.click(a, R.id.fl_clear);
        Jobs.click(a, R.id.fl_to_search);
        Jobs.await(() -> texts(list).contains("提现"));

        // The row opens the withdrawal detail; its intent carries the id Peek.withdraw returned,
        // and building WithdListActivity from that same intent checks that the detail loads the
        // seeded request.
        clickRow(list, "rootLayout");
        Intent detail = Jobs.nextStarted(WithdListActivity.class);
        assertEquals(wid, detail.getStringExtra("order_id"));
        WithdListActivity w = Robolectric.buildActivity(WithdListActivity.class, detail).setup().get();
        RecyclerView rows = w.findViewById(R.id.recycler_view);
        Jobs.await(() -> texts(rows).contains("审核中"));
        assertTrue(texts(rows).toString(), texts(rows).contains("审核中"));
    }

    /**
     * The latest popup the application shadow has recorded; it can still be an earlier one, so
     * callers also check its content.
     */
    static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Pick an amount and pay; the stand-in books an unpaid recharge; WeChat's paid reply closes the screen. */
    @Test
    public void rechargeBooksAnOrderAndClosesWhenPaid() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView amounts = a.findViewById(R.id.recycler_money);
        // The amount grid loads from the server, so 500 can only be picked once it shows.
        Jobs.await(() -> texts(amounts).contains("￥500"));
        clickText(amounts, "￥500");
        Jobs.click(a, R.id.btn_submmit);
        // Status "0" is the booked but unpaid recharge; the screen stays open until a payment
        // reply arrives.
        Jobs.await(() -> Peek.row(server, "recharge", "money", "500.00", "status") != null);
        assertEquals("0", Peek.row(server, "recharge", "money", "500.00", "status"));
        assertFalse(a.isFinishing());

        // errCode 0 is the WeChat SDK's success code; handing the reply to a fresh
        // WXPayEntryActivity must close the recharge screen and leave the angler with 500.00.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("500.00", Peek.user(server, Jobs.ANGLER, "money"));
    }

    /** Tips shown, the real name asked and saved, the amount confirmed: the stand-in holds the withdrawal. */
    @Test
    public void withdrawAfterGivingTheRealName() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        // The screen gets the balance and nickname as extras rather than loading them.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("money", "500.00").putExtra("nickname", "李钓友");
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, i).setup().get();
        // On opening, the screen shows the tips and a popup asking for the real name; both must be
        // present before typing into it.
        Jobs.await(() -> popup() != null && texts(a.getWindow().getDecorView()).contains("提现申请提交后1-3个工作日内到账"));
        assertTrue(texts(a.getWindow().getDecorView()).toString(), texts(a.getWindow().getDecorView()).contains("提现申请提交后1-3个工作日内到账"));
        ((EditText) popup().getContentView().findViewById(R.id.et_content)).setText("李小鱼");
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        Jobs.await(() -> "李小鱼".equals(Peek.user(server, Jobs.ANGLER, "real_name")));
        assertEquals("李小鱼", Peek.user(server, Jobs.ANGLER, "real_name"));

        // 120 taken from 500.00 leaves the 380.00 checked below, and the one withdraw row for the
        // angler's uid holds 120.00.
        a.getBinding().inputText.setText("120");
        Jobs.click(a, R.id.but_submit);
        // Submitting opens a second popup, told apart from the name popup by its 确认提现 text.
        Jobs.await(() -> popup() != null && texts(popup().getContentView()).toString().contains("确认提现"));
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        Jobs.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("380.00", Peek.user(server, Jobs.ANGLER, "money"));
        assertEquals("120.00", Peek.row(server, "withdraw", "uid", Peek.user(server, Jobs.ANGLER, "uid"), "money"));
    }

    /** The bank card form saves the card. */
    @Test
    public void bankCardIsSaved() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        BankActivity a = Robolectric.buildActivity(BankActivity.class).setup().get();
        // Lets the screen's startup work finish before the fields are typed.
        CouponJobsTest.settle();
        Jobs.type(a, R.id.et_name, "王大海");
        Jobs.type(a, R.id.et_number, "6222020200112233445");
        Jobs.type(a, R.id.et_bank, "工商银行");
        Jobs.type(a, R.id.et_branch, "朝阳支行");
        Jobs.click(a, R.id.but_submit);
        Jobs.await(a::isFinishing);
        assertTrue(a.isFinishing());
        // The card number is stored under number, the branch under kbank.
        assertEquals("6222020200112233445", Peek.user(server, Jobs.OWNER, "number"));
        assertEquals("朝阳支行", Peek.user(server, Jobs.OWNER, "kbank"));

        // A second screen reloads the card from the server, so the fields it shows prove the card
        // was saved and are not left over from the first screen.
        BankActivity again = Robolectric.buildActivity(BankActivity.class).setup().get();
        Jobs.await(() -> Jobs.text(again, R.id.et_bank).equals("工商银行"));
        assertEquals("王大海", Jobs.text(again, R.id.et_name));
    }

    /** The push route opens the account bill: totals and statement; withdraw hands on what can be used. */
    @Test
    public void accountBillFromThePushRoute() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        Peek.withdraw(server, Jobs.OWNER, 100);
        // Routes by the string name; the started intent is captured and replayed into a built
        // AccountActivity, because Robolectric only records startActivity.
        RouteNavigator.instance.launchActivity("activity.AccountActivity", RuntimeEnvironment.getApplication(), true);
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class, Jobs.nextStarted(AccountActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        BillFragment bill = (BillFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Read once before waiting: the rows.size() check inside the lambda only passes if the
        // adapter fills this same list.
        List<AmountList> rows = ((BillAdapter) bill.adapter()).getData();
        Jobs.await(() -> texts(root).contains("¥1900.00") && rows.size() > 0);
        assertTrue(texts(root).toString(), texts(root).contains("¥1900.00"));
        assertEquals("提现申请", rows.get(0).getDesc());

        // The header's withdraw button hands on what can be used: 2000.00 less the 100 withdrawn
        // gives 1900.00.
        CouponJobsTest.clickField(bill.getHeadBinding(), "mWithdrawButton");
        assertEquals("1900.00", Jobs.nextStarted(WithdrawalActivity.class).getStringExtra("money"));
    }

    /** Recharge needs an amount (picked or typed) and the agreement ticked (its text opens it); a cancelled payment keeps the screen. */
    @Test
    public void rechargeNeedsAnAmountAndTheAgreement() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // With no amount, the submit is refused locally before any request.
        Jobs.click(a, R.id.btn_submmit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        a.getBinding().searchInput.setText("66");
        // The assertions expect the agreement unticked after this click and ticked after the
        // second one below, so the two clicks stay paired.
        clickText(a.getWindow().getDecorView(), "选择");
        Jobs.click(a, R.id.btn_submmit);
        assertEquals("请勾选《充值协议》", ShadowToast.getTextOfLatestToast());
        // Neither refused submit booked a recharge.
        assertEquals(0, Peek.count(server, "recharge"));
        clickText(a.getWindow().getDecorView(), "《充值协议》");
        assertEquals("6", Jobs.nextStarted(ArticleDetailActivity.class).getStringExtra("type"));
        clickText(a.getWindow().getDecorView(), "选择");
        Jobs.click(a, R.id.btn_submmit);
        // The typed 66 is stored as 66.00.
        Jobs.await(() -> Peek.row(server, "recharge", "money", "66.00", "status") != null);
        assertEquals("0", Peek.row(server, "recharge", "money", "66.00", "status"));

        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's cancel code; unlike success, it must leave the recharge screen
        // open.
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(cancelled);
        CouponJobsTest.settle();
        assertFalse(a.isFinishing());
    }

    /** The withdrawal amount is checked: none, under 1 yuan, then more than the balance (the stand-in refuses). */
    @Test
    public void withdrawChecksTheAmount() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("money", "2000.00").putExtra("nickname", "王塘主");
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, i).setup().get();
        // Empty input, 0.5 and a lone "." are refused locally, with "." counting as no amount;
        // 5000 passes those checks, exceeds the 2000.00 balance and is refused by the server.
        Jobs.click(a, R.id.but_submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        a.getBinding().inputText.setText("0.5");
        Jobs.click(a, R.id.but_submit);
        assertEquals("单笔不低于1元", ShadowToast.getTextOfLatestToast());
        a.getBinding().inputText.setText(".");
        Jobs.click(a, R.id.but_submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        a.getBinding().inputText.setText("5000");
        Jobs.click(a, R.id.but_submit);
        Jobs.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The refusal changed neither the balance nor the withdraw rows.
        assertEquals("2000.00", Peek.user(server, Jobs.OWNER, "money"));
        assertEquals(0, Peek.count(server, "withdraw"));
    }

    /** Picks a day and time in the date dialog the filter opens. */
    static void pickDate(java.util.Calendar day, int hour) throws InterruptedException {
        // Expects the dialog's custom view to wrap a container holding the DatePicker at child 0
        // and the TimePicker at child 1; Calendar.MONTH is zero-based like the month updateDate
        // takes, so the day passes through unchanged.
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        ((android.widget.DatePicker) box.getChildAt(0)).updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        ((android.widget.TimePicker) box.getChildAt(1)).setHour(hour);
        ((android.widget.TimePicker) box.getChildAt(1)).setMinute(0);
        // Only the positive button applies the picked day and hour.
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        CouponJobsTest.settle();
    }

    /** The statement's date filters: from today 00:00 keeps today's entry, up to yesterday drops it. */
    @Test
    public void balanceDateFilters() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        Peek.withdraw(server, Jobs.OWNER, 100);
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // A start of today 00:00 keeps the withdrawal just made; adding an end of yesterday 23:00
        // while that start stays set leaves an empty range, so the row must go.
        java.util.Calendar today = java.util.Calendar.getInstance(), yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        Jobs.click(a, R.id.but_out_time_start);
        pickDate(today, 0);
        Jobs.click(a, R.id.fl_to_search);
        Jobs.await(() -> texts(list).contains("提现"));
        assertTrue(texts(list).toString(), texts(list).contains("提现"));
        Jobs.click(a, R.id.but_out_time_end);
        pickDate(yesterday, 23);
        Jobs.click(a, R.id.fl_to_search);
        Jobs.await(() -> !texts(list).contains("提现"));
        assertFalse(texts(list).toString(), texts(list).contains("提现"));
    }
}
