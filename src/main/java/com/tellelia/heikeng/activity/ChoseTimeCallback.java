/*
 * Receives the time pair chosen in AddCouponActivity's picker and stores it in that activity's
 * view model through vmOf.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.callback.StringPairCallback;

public final class ChoseTimeCallback implements StringPairCallback {
    final AddCouponActivity activity;

    ChoseTimeCallback(AddCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringPair(String first, String second) {
        AddCouponActivity.vmOf(activity).setStartTime(first);
        // The shown range joins both values with a full-width tilde; for example, "08:00" and
        // "18:00" give "08:00～18:00".
        AddCouponActivity.vmOf(activity).getTimeRange().setValue(first + "～" + second);
        AddCouponActivity.vmOf(activity).setEndTime(second);
    }
}
