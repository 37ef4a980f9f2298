// Stand-in for the Alipay pay helper the app calls (library not identified, not served). Billing
// service: no payment is made; every order answers unpaid (Alipay's "6001", cancelled by the user).
package com.alipay.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class AlipayHelper {
    public static final String RESULT_UNPAID = "6001";

    public static String pay(Context context, String orderInfo) {
        Log.i("AlipayHelper", "order not paid: " + orderInfo);
        Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
        return RESULT_UNPAID;
    }
}
