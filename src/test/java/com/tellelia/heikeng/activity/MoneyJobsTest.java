package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.CouponJobsTest.clickRow;
import static com.tellelia.heikeng.activity.CouponJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

/** The money jobs (G1-G5) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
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
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), text);
        Jobs.await(() -> false);
    }

    static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            View c = v;
            while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** G1: the balance and its statement; the type filter narrows it; a withdrawal opens its detail. */
    @Test
    public void balanceStatementFilterAndDetail() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        String wid = Peek.withdraw(server, Jobs.OWNER, 100);
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Jobs.await(() -> texts(list).contains("提现") && texts(list).contains("1900.00"));
        assertTrue(texts(list).toString(), texts(list).contains("1900.00"));

        Jobs.click(a, R.id.idTvRight);
        Jobs.click(a, R.id.but_chose_type);
        pick("充值");
        Jobs.click(a, R.id.fl_to_search);
        Jobs.await(() -> !texts(list).contains("提现"));
        assertTrue(texts(list).toString(), !texts(list).contains("提现"));
        Jobs.click(a, R.id.fl_clear);
        Jobs.click(a, R.id.fl_to_search);
        Jobs.await(() -> texts(list).contains("提现"));

        clickRow(list, "rootLayout");
        Intent detail = Jobs.nextStarted(WithdListActivity.class);
        assertEquals(wid, detail.getStringExtra("order_id"));
        WithdListActivity w = Robolectric.buildActivity(WithdListActivity.class, detail).setup().get();
        RecyclerView rows = w.findViewById(R.id.recycler_view);
        Jobs.await(() -> texts(rows).contains("审核中"));
        assertTrue(texts(rows).toString(), texts(rows).contains("审核中"));
    }
}
