/*
 * Receives a string from a confirmation popup, ignores it, and tells the detail screen's view
 * model to delete the order.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.callback.StringCallback;

public final class DeleteOrderCallback  implements StringCallback{
    final OrderDetailActivity activity;

    @Override
    public void onValue(String data) {
        OrderDetailActivity.vmOf(activity).deleteOrder();
    }

    DeleteOrderCallback(OrderDetailActivity activity){
        this.activity = activity;
    }
}
