/*
 * Sign-up screen for one activity, which is passed in as JSON under the "bean" extra.
 * bindActiveList sets the shown price. bindActorder runs for each order: it relabels the submit
 * button, stores the order id on the activity, and opens payment, seat choice or order submission.
 * Payment and order-detail screens return with request code 10086, and onActivityResult then
 * repeats the seat routing. The ORDER_SEAT bus event fills in the order id and seat, and coupon
 * choice runs through setChoseList.
 */
package com.tellelia.heikeng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivitySignUpBinding;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.callback.ThreeStringCallback;
import com.tellelia.heikeng.dialog.CouponPopup;
import com.tellelia.heikeng.dialog.DecimalFormatter;
import com.tellelia.heikeng.dialog.SuccessPopup;
import com.tellelia.heikeng.dialog.TipsPopup;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.Actorder;
import com.tellelia.heikeng.model.Coupon;
import com.tellelia.heikeng.viewmodel.SignUpViewModel;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.List;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class SignUpActivity extends BaseActivity<SignUpViewModel, ActivitySignUpBinding> {

    public static final ActivitySignUpBinding access$getBinding(SignUpActivity activity) {
        return activity.getBinding();
    }

    /**
     * Static accessor through which CouponResetCallback reaches this screen's view model.
     */
    public static final SignUpViewModel access$getVm(SignUpActivity activity) {
        return activity.getVm();
    }

    /**
     * Bus handler for ORDER_SEAT. It expects "orderId/seat": "88/A12/x" sets order id "88" and
     * seatLive "A12", and later parts are ignored. Text without "/" splits into one part, and
     * get(1) then throws.
     */
    @Subscribe(tags = {@Tag("ORDER_SEAT")})
    public final void getOrderSeat(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        List<String> parts = StringsKt.split(str, new String[]{"/"},false,0);
        getVm().setOrderId(parts.get(0));
        getVm().getSeatLive().setValue(parts.get(1));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().setContainer(getBinding().formLayout);
        getVm().loadData();
        String str = null;
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            str = extras.getString("bean");
        }
        // With no extras, str stays null and Gson returns null. activeListLive then holds null,
        // and bindActiveList ignores it.
        getVm().getActiveListLive().setValue(new Gson().fromJson(str, ActiveList.class));
        // The value is set before observing. LiveData still delivers the current value to a newly
        // added observer once the screen is started, so bindActiveList runs for the parsed
        // activity.
        getVm().getActiveListLive().observe(this,  list -> bindActiveList(SignUpActivity.this, (ActiveList) list));
        // Every order posted to actorderLive runs bindActorder, which chooses between payment and
        // seat handling.
        getVm().getActorderLive().observe(this,  actorder ->     bindActorder(SignUpActivity.this, (Actorder) actorder));
    }

    @Override
    public void listeners() {
        super.listeners();
        final class SeatClick extends Lambda implements Function1 {
            SeatClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Opens the seat chooser with type "2" and the activity's k_id as "id". Each value
                // is null when no activity was parsed, and this screen is not started for a
                // result.
                ActivityJumper.instance.startActivityWithBundle(SignUpActivity.this, ChoseFishingPositionActivity.class, new BundleBuilder().putString("avtivename", SignUpActivity.this.getVm().getActiveListLive().getValue() == null ? null : SignUpActivity.this.getVm().getActiveListLive().getValue().getName()).putString("kaigan_time", SignUpActivity.this.getVm().getActiveListLive().getValue() == null ? null : SignUpActivity.this.getVm().getActiveListLive().getValue().getKaigan_time()).putString("type", "2").putString("id", SignUpActivity.this.getVm().getActiveListLive().getValue() == null ? null :SignUpActivity.this.getVm().getActiveListLive().getValue().getK_id()).getBundle());
            }
        }
        // Seat choice is bound to the whole rootLayout.
        ViewKtKt.onClick(getBinding().rootLayout, 200L, new SeatClick());
        final class SubmitClick extends Lambda implements Function1 {
            SubmitClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                ActiveList list = SignUpActivity.this.getVm().getActiveListLive().getValue();
                // Only an is_baoming of exactly 0 leads to requestSignUp. Null (no activity
                // loaded) or any other value, such as the order id that bindActorder stores, opens
                // the order details instead.
                Integer isBaoming = list == null ? null : list.is_baoming();
                if (isBaoming == null || isBaoming.intValue() != 0) {
                    Bundle bundle = new Bundle();
                    ActiveList list1 = SignUpActivity.this.getVm().getActiveListLive().getValue();
                    // is_baoming serves as the order id here; String.valueOf on a null Integer
                    // yields the text "null".
                    bundle.putString("id", String.valueOf(list1 == null ? null : list1.is_baoming()));
                    // Request code 10086 is shared with the PayActivity launches, so
                    // onActivityResult handles a return from either screen in the same way.
                    ActivityJumper.instance.startActivityForResult(SignUpActivity.this, OrderDetailActivity.class, bundle, 10086);
                    return;
                }
                SignUpActivity.this.getVm().requestSignUp();
            }
        }
        ViewKtKt.onClick(getBinding().submitButton, 200L, new SubmitClick());
        final class CouponClick extends Lambda implements Function1 {
            CouponClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // TipsPopup is shown only when front_money parses above 0 and couponFlag is "1".
                // For example, front_money "30" with flag "1" shows the tip, whose
                // CouponResetCallback resets and then opens the list. front_money "0", an empty
                // value, or flag "0" opens the coupon list directly.
                if (!TextUtils.isEmpty(SignUpActivity.this.getVm().getActiveListLive().getValue() == null ? null : SignUpActivity.this.getVm().getActiveListLive().getValue().getFront_money())) {
                    SignUpActivity signUpActivity = SignUpActivity.this;
                    String front_money = signUpActivity.getVm().getActiveListLive().getValue() == null ? null : signUpActivity.getVm().getActiveListLive().getValue().getFront_money();
                    Intrinsics.checkNotNull(front_money);
                    if (Double.parseDouble(front_money) > 0.0d && Intrinsics.areEqual(SignUpActivity.this.getVm().getCouponFlag(), "1")) {
                        TipsPopup tipsPopup = TipsPopup.INSTANCE;
                        tipsPopup.showChoice(SignUpActivity.this.context(), SignUpActivity.this.getBinding().agreementLayout, new CouponResetCallback(SignUpActivity.this));
                        return;
                    }
                }
                SignUpActivity.this.setChoseList();
            }
        }
        // Coupon handling is bound to agreementLayout, the same view the tip and coupon popups are
        // anchored to.
        ViewKtKt.onClick(getBinding().agreementLayout, 200L, new CouponClick());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results before any order exists are ignored.
        if (10086 == requestCode && resultCode == RESULT_OK && getVm().getActorderLive().getValue() != null) {
            // Seat type 1 needs a seat. Without a seat id, the chooser opens with type "1", the
            // order's k_id as "order_id" and its act_id as "id", and the method returns. With a
            // seat id, SuccessPopup shows the seat and finishes the screen when its callback
            // fires.
            if (getVm().getActorderLive().getValue().getSeat_type() == 1) {
                if (TextUtils.isEmpty(getVm().getSeatId())) {
                    ActivityJumper.instance.startActivityWithBundle(context(), ChoseFishingPositionActivity.class, new BundleBuilder().putString("order_id", getVm().getActorderLive().getValue() == null ? null : getVm().getActorderLive().getValue().getK_id()).putString("avtivename", getVm().getActiveListLive().getValue() == null ? null : getVm().getActiveListLive().getValue().getName()).putString("kaigan_time", getVm().getActiveListLive().getValue() == null ? null : getVm().getActiveListLive().getValue().getKaigan_time()).putString("type", "1").putString("id", getVm().getActorderLive().getValue() == null ? null :getVm().getActorderLive().getValue().getAct_id()).getBundle());
                    return;
                }
                SuccessPopup successPopup = SuccessPopup.INSTANCE;
                Context context = context();
                String seat = getVm().getSeatLive().getValue();
                LinearLayout linearLayout = getBinding().formLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.ll");
                successPopup.showChoice(context, seat, linearLayout, new StringCallback() {
                    @Override
                    public void onValue(String obj) {
                        SignUpActivity.this.finishActivity();
                    }
                });
            }
            // Types 2 and 3 submit the order; type 1 with a seat falls through but matches
            // neither. The outer null check keeps the ternary's null from being unboxed in the ==
            // comparisons.
            if (getVm().getActorderLive().getValue() != null){
                if ( ( getVm().getActorderLive().getValue() == null ? null :   getVm().getActorderLive().getValue().getSeat_type() ) == 2) {
                    getVm().submitOrder();
                }
                if (( getVm().getActorderLive().getValue() == null ? null :getVm().getActorderLive().getValue().getSeat_type()) == 3) {
                    getVm().submitOrder();
                }
            }
        }
    }

    /**
     * Shows the coupon popup, anchored to agreementLayout, only once the view model's coupon list
     * is non-null; otherwise it does nothing. CouponResetCallback calls it after resetting the
     * coupon.
     */
    public final void setChoseList() {
        if (getVm().getCouponListLive().getValue() != null) {
            CouponPopup couponPopup = CouponPopup.INSTANCE;
            Context context = context();
            List<Coupon> coupons = getVm().getCouponListLive().getValue();
            Intrinsics.checkNotNull(coupons);
            QMUIRoundLinearLayout couponLayout = getBinding().agreementLayout;
            Intrinsics.checkNotNullExpressionValue(couponLayout, "binding.llToCoupon");
            couponPopup.showCouponPopup(context, coupons, couponLayout, new ThreeStringCallback() {
                @Override
                public void onThreeValues(String lat, String lng, String address) {
                    // The first value is used as the coupon id and the second as the discount
                    // amount; the third is only null-checked.
                    Intrinsics.checkNotNullParameter(lat, "lat");
                    Intrinsics.checkNotNullParameter(lng, "lng");
                    Intrinsics.checkNotNullParameter(address, "address");
                    // "-1" means no coupon is chosen
                    if (Intrinsics.areEqual(lat, "-1")) {
                        SignUpActivity.this.getVm().setCouponId("");
                        SignUpActivity.this.getVm().setDiscount("");
                        // The label returns to "选择抵用劵" ("choose a voucher"), and the price goes
                        // back to the activity's full price, not front_money.
                        SignUpActivity.this.getVm().getDiscountLive().setValue("选择抵用劵");
                        getVm().getPriceLive().setValue(getVm().getActiveListLive().getValue() == null ? null : getVm().getActiveListLive().getValue().getPrice());
                        return;
                    }
                    // Any other first value becomes the coupon id, and the discount is shown as
                    // "-￥" followed by the amount.
                    SignUpActivity.this.getVm().setCouponId(lat);
                    SignUpActivity.this.getVm().setDiscount(lng);
                    SignUpActivity.this.getVm().getDiscountLive().setValue(Intrinsics.stringPlus("-￥", lng));
                    // Price minus discount is floored by DecimalFormatter; for example, price
                    // "100" with discount "15.5" gives 84.5 before formatting. Both strings must
                    // parse as numbers, or parseDouble throws.
                    getVm().getPriceLive().setValue(DecimalFormatter.formatFloor(Double.parseDouble(getVm().getActiveListLive().getValue() == null ? null : getVm().getActiveListLive().getValue().getPrice()) - Double.parseDouble(SignUpActivity.this.getVm().getDiscount())));
                }
            });
        }
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public boolean translucent() {
        return true;
    }

    @Override
    protected Class<SignUpViewModel> vmClass() {
        return SignUpViewModel.class;
    }
    /**
     * Runs for each activity value and keeps its k_id as the view model's active id. It shows
     * front_money as the price when that parses above 0, and otherwise the full price. For
     * example, front_money "20" with price "100" shows "20", while "0" or empty shows "100". A
     * null value is ignored.
     */
    private static final void bindActiveList(SignUpActivity signUpActivity, ActiveList activeList) {
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        if (activeList == null) {
            return;
        }
        signUpActivity.getVm().setActiveId(activeList.getK_id());
        if (!TextUtils.isEmpty(activeList.getFront_money()) && Double.parseDouble(activeList.getFront_money()) > 0.0d) {
            signUpActivity.getVm().getPriceLive().setValue(activeList.getFront_money());
        } else {
            signUpActivity.getVm().getPriceLive().setValue(activeList.getPrice());
        }
    }
    private static final void bindActorder(SignUpActivity signUpActivity, Actorder actorder) {
        String str;
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        // From here on the submit button reads "查看订单" ("view order").
        signUpActivity.getBinding().submitButton.setText("查看订单");
        if (signUpActivity.getVm().getActiveListLive().getValue() != null) {
            // The order's k_id, parsed to int, becomes the activity's is_baoming, so SubmitClick
            // opens order details rather than signing up again. A k_id that is not a whole number
            // makes parseInt throw. This reads actorderLive, which holds the same order the
            // observer passed in.
            signUpActivity.getVm().getActiveListLive().getValue().set_baoming(signUpActivity.getVm().getActorderLive().getValue() == null ? null :  (  signUpActivity.getVm().getActorderLive().getValue() == null ? null :  signUpActivity.getVm().getActorderLive().getValue().getK_id()) == null ? null :Integer.parseInt(signUpActivity.getVm().getActorderLive().getValue() == null ? null :   signUpActivity.getVm().getActorderLive().getValue().getK_id()));
        }
        // When is_pay is 1, the payment screen opens for result 10086 with the order id and the
        // price currently shown. Otherwise the seat routing runs at once.
        if (actorder.is_pay() == 1) {
            if (!TextUtils.isEmpty(signUpActivity.getVm().getActiveListLive().getValue() == null ? null : signUpActivity.getVm().getActiveListLive().getValue().getFront_money())) {
                String front_money = signUpActivity.getVm().getActiveListLive().getValue() == null ? null : signUpActivity.getVm().getActiveListLive().getValue().getFront_money();
                Intrinsics.checkNotNull(front_money);
                // Pay type "2" is sent only when front_money is above 0 and couponFlag is "1".
                // Every other case, including an empty front_money, falls through to type "1".
                if (Double.parseDouble(front_money) > 0.0d && Intrinsics.areEqual(signUpActivity.getVm().getCouponFlag(), "1")) {
                    str = "2";
                    ActivityJumper.instance.startActivityForResult(signUpActivity, PayActivity.class, new BundleBuilder().putString("order_id", signUpActivity.getVm().getActorderLive().getValue() == null ? null :   signUpActivity.getVm().getActorderLive().getValue().getK_id()).putString("price", signUpActivity.getVm().getPriceLive().getValue()).putString("type", str).getBundle(), 10086);
                    return;
                }
            }
            str = "1";
            ActivityJumper.instance.startActivityForResult(signUpActivity, PayActivity.class, new BundleBuilder().putString("order_id", signUpActivity.getVm().getActorderLive().getValue() == null ? null : signUpActivity.getVm().getActorderLive().getValue().getK_id()).putString("price", signUpActivity.getVm().getPriceLive().getValue()).putString("type", str).getBundle(), 10086);
        } else {
            // This matches the routing in onActivityResult. Seat type 1 with no seat id opens the
            // chooser, and with a seat id shows SuccessPopup. Types 2 and 3 submit the order, and
            // any other type does nothing.
            if (actorder.getSeat_type() == 1) {
                if (TextUtils.isEmpty(signUpActivity.getVm().getSeatId())) {
                    ActivityJumper.instance.startActivityWithBundle(signUpActivity.context(), ChoseFishingPositionActivity.class, new BundleBuilder().putString("order_id", signUpActivity.getVm().getActorderLive().getValue() == null ? null : signUpActivity.getVm().getActorderLive().getValue().getK_id()).putString("avtivename", signUpActivity.getVm().getActiveListLive().getValue() == null ? null : signUpActivity.getVm().getActiveListLive().getValue().getName()).putString("kaigan_time", signUpActivity.getVm().getActiveListLive().getValue() == null ? null : signUpActivity.getVm().getActiveListLive().getValue().getKaigan_time()).putString("type", "1").putString("id", signUpActivity.getVm().getActorderLive().getValue() == null ? null : signUpActivity.getVm().getActorderLive().getValue().getAct_id()).getBundle());
                } else {
                    SuccessPopup successPopup = SuccessPopup.INSTANCE;
                    Context context = signUpActivity.context();
                    String seat = signUpActivity.getVm().getSeatLive().getValue();
                    LinearLayout linearLayout = signUpActivity.getBinding().formLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.ll");
                    successPopup.showChoice(context, seat, linearLayout, new StringCallback() {
                        @Override
                        public void onValue(String obj) {
                            signUpActivity.finishActivity();
                        }
                    });
                }
            }
            if (actorder.getSeat_type() == 2) {
                signUpActivity.getVm().submitOrder();
            }
            if (actorder.getSeat_type() == 3) {
                signUpActivity.getVm().submitOrder();
            }
        }
    }

    @Override
    protected ActivitySignUpBinding binding() {
        ActivitySignUpBinding inflateDefault = ActivitySignUpBinding.inflateDefault(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflateDefault, "inflate(layoutInflater)");
        return inflateDefault;
    }
}
