/*
 * Callback given to the sign-up screen's TipsPopup. On any value it clears the loading flag and
 * sets couponFlag to "0", so later coupon taps skip the tip. It then resets the price to the
 * activity's full price (null when no activity is loaded) and reopens the coupon list through
 * setChoseList.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.callback.StringCallback;

public final class CouponResetCallback implements StringCallback {
    final SignUpActivity activity;

    CouponResetCallback(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public void onValue(String obj) {

        SignUpActivity.access$getVm(this.activity).getLoadingLive().setValue(false);
        SignUpActivity.access$getVm(this.activity).setCouponFlag("0");
        SignUpActivity.access$getVm(this.activity).getPriceLive().setValue(SignUpActivity.access$getVm(this.activity).getActiveListLive().getValue() == null ? null :  SignUpActivity.access$getVm(this.activity).getActiveListLive().getValue() .getPrice());
        this.activity.setChoseList();
    }
}
