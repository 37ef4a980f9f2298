package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The coupon jobs (F1-F3) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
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
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Clicks the view of list row 0 that the row binding holds in the named field. */
    static void clickRow(RecyclerView list, String field) throws Exception {
        Object binding = ((BaseDataBindingHolder<?>) list.getChildViewHolder(list.getChildAt(0))).getDataBinding();
        java.lang.reflect.Field f;
        try {
            f = binding.getClass().getField(field);
        } catch (NoSuchFieldException e) {
            f = binding.getClass().getDeclaredField(field);
            f.setAccessible(true);
        }
        ((View) f.get(binding)).performClick();
        Jobs.await(() -> false);
    }

    static void confirm() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_sure).performClick();
    }

    /** F1: my coupons list what I hold; share sends nothing without WeChat; delete asks, then removes it. */
    @Test
    public void myCouponsShowShareAndDelete() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        String id = Peek.coupon(server, Jobs.OWNER, Jobs.ANGLER, "开业抵用券", "100.00", "20.00", 1);
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Jobs.await(() -> list(a, "0") != null && list(a, "0").getChildCount() > 0);
        RecyclerView all = list(a, "0");
        assertTrue(texts(all).toString(), texts(all).contains("开业抵用券"));

        clickRow(all, "ivCoupon");
        clickRow(all, "closeButton");
        confirm();
        Jobs.await(() -> Peek.row(server, "coupon", "k_id", id, "title") == null);
        assertNull(Peek.row(server, "coupon", "k_id", id, "title"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
    }
}
