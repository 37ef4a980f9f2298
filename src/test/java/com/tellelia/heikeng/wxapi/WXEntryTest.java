/*
 * Feeds WeChat callback responses to WXEntryActivity and WXPayEntryActivity while the test object
 * itself is subscribed on RxBus. Each delivered event is appended to a list. Toasts show how each
 * pay error code is handled, and the list shows what reached the bus and in what order.
 */
package com.tellelia.heikeng.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** WeChat's replies: a login code goes on the bus as ADD_SEND_CODE, a paid order as PAY_COMPLETE (job A10). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {
    final List<String> events = new ArrayList<>();

    @Subscribe(tags = {@Tag("ADD_SEND_CODE")})
    public void code(String code) { events.add("code " + code); }

    @Subscribe(tags = {@Tag("PAY_COMPLETE")})
    public void paid(String s) { events.add("paid"); }

    @Test
    public void authCodeAndPaymentResultReachTheBus() {
        // Registered before the activities exist so no post is missed. It is unregistered in
        // finally so the shared bus keeps no reference to this test.
        RxBus.get().register(this);
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = "wx-7";
            entry.onResp(auth);
            assertTrue(entry.isFinishing());

            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            PayResp resp = new PayResp();
            // Traced: -2 shows no toast, -1 shows "支付错误" followed by the code, and 0 shows "支付成功".
            // The final list holds a single "paid", so the test expects the three codes together
            // to post PAY_COMPLETE exactly once.
            resp.errCode = -2;
            pay.onResp(resp);
            assertNull(ShadowToast.getLatestToast());
            resp.errCode = -1;
            pay.onResp(resp);
            assertEquals("支付错误-1", ShadowToast.getTextOfLatestToast());
            resp.errCode = 0;
            pay.onResp(resp);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("code wx-7", "paid"), events);
        } finally {
            RxBus.get().unregister(this);
        }
    }
}
