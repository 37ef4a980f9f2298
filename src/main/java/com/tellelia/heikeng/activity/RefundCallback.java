package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.callback.StringCallback;

/**
 * Passes the string that the refund popup returns to the detail screen's view model as the
 * argument of cancelOrder.
 */
public final class RefundCallback implements StringCallback {
    final OrderDetailActivity activity;

    @Override
    public void onValue(String data) {
        OrderDetailActivity.vmOf(activity).cancelOrder(data);
    }

    RefundCallback(OrderDetailActivity activity){
        this.activity = activity;
    }
}
