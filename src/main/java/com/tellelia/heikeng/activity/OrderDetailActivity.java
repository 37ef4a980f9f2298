/*
 * Shows one order and drives its actions. init loads the order and the MyFishNumList records
 * through the view model and observes both: it fills the record list and, when the order's is_pay
 * is "1" and its state is 0, starts a payment countdown. The countdown lives in sumSecond and a
 * Handler that re-posts message 257 every second, writing the remaining time into the view model's
 * pay text until it reaches zero or the view model is disabled. Buttons open PayActivity for full,
 * deposit or balance payment with request code 10086, open the seat or comment screen, or show
 * delete and refund popups. A successful payment result or an ORDER_REFRESH bus event reloads the
 * order.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.adapter.MyRecordAdapter;
import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.FishNumListBinding;
import com.tellelia.heikeng.binding.OrderDetailBindingBase;
import com.tellelia.heikeng.dialog.DecimalFormatter;
import com.tellelia.heikeng.dialog.TipsPopup;
import com.tellelia.heikeng.popup.RefundReasonPopup;
import com.tellelia.heikeng.model.Actorderfol;
import com.tellelia.heikeng.model.MyFishNumList;
import com.tellelia.heikeng.viewmodel.OrderDetailVModel;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;
import com.torverio.base.util.ScreenUtils;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class OrderDetailActivity extends BaseActivity<OrderDetailVModel, OrderDetailBindingBase> {
    /**
     * Created lazily by formatCountdown with pattern "00", so each printed field is zero-padded to
     * at least two digits.
     */
    private DecimalFormat decimalFormat;
    /**
     * Seconds left in the payment countdown. It is 300 until initOrderCancelTime replaces it with
     * the order's pay_time_long, and only tickCountdown decrements it.
     */
    private int sumSecond = 300;
    /**
     * Handles each delayed message 257 that tickCountdown posts. It shows the current sumSecond
     * first and then ticks again, so one queued message keeps exactly one chain going.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text is written before the decrement. With sumSecond 299 it shows "04:59", and
            // tickCountdown then lowers it to 298 for the next second.
            getVm().getPayText().setValue("请在 " + OrderDetailActivity.this.formatCountdown(getSumSecond()) + "内支付");
            OrderDetailActivity.this.tickCountdown();
        }
    };
    /**
     * Starts the countdown only when is_pay equals "1", state is 0 and pay_time_long is non-null.
     * A null order or any other case leaves the countdown as it is, including one already running.
     */
    private static final void onOrderLoaded(OrderDetailActivity activity, Actorderfol order) {
        if (order == null) {
            return;
        }
        if (order.is_pay() != null && order.is_pay().equals("1")) {
            order.getState();
            if (order.getState() == 0) {
                if (order.getPay_time_long() != null) {
                    activity.initOrderCancelTime(order.getPay_time_long());
                }
            }
        }
    }
    /**
     * A null list is skipped, so the shown records stay. An empty list is not null and still
     * replaces them.
     */
    private static final void onFishNumListLoaded(OrderDetailActivity activity, java.util.List list) {
        if (list != null) {
            activity.setRecordList(list);
        }
    }
    /**
     * Each call builds a fresh MyRecordAdapter and attaches it to rvRecord before setting the
     * data, so every new list replaces the previous adapter entirely.
     */
    private final void setRecordList(List<MyFishNumList> res) {
        BaseQuickAdapter<MyFishNumList, BaseDataBindingHolder<FishNumListBinding>> adapter = new MyRecordAdapter();
        this.getBinding().rvRecord.setAdapter(adapter);
        adapter.setList(res);
    }

    private final void applyStatusBarHeight() {
        // On API 19+ the spacer view is sized to the status bar height, because translucent()
        // returns true. Below 19 the spacer keeps its layout height and visibility.
        if(Build.VERSION.SDK_INT >= 19) {
            int barHeight = ScreenUtils.getStatusBarHeight();
            ViewGroup.LayoutParams params = this.getBinding().statusBarView.getLayoutParams();
            params.height = barHeight;
            this.getBinding().statusBarView.setLayoutParams(params);
            this.getBinding().statusBarView.setVisibility(View.VISIBLE);
        }

    }

    //供回调类访问 ViewModel
    public static final OrderDetailVModel vmOf(OrderDetailActivity activity) {
        return activity.getVm();
    }

    //每秒递减倒计时，归零后更新订单状态
    private final void tickCountdown() {
        StringBuilder sb = (new StringBuilder()).append("isUp=");
        Log.e("-dev-", sb.append(getVm().isEnabled()).toString());
        // At zero the view model is disabled, which also blocks any later tick, and state 9 is
        // written into the current order object in place. A null order only skips that write, and
        // nothing is posted, so the chain ends.
        if (this.sumSecond == 0) {
            getVm().setEnabled(false);
            Actorderfol order = (Actorderfol)getVm().getOrderInfo().getValue();
            if (order != null) {
                order.setState(9);
            }

        } else if (getVm().isEnabled()) {
            this.sumSecond = this.sumSecond - 1;
            this.handler.sendEmptyMessageDelayed(257, 1000L);
        }
    }

    /**
     * The result is minutes and seconds joined by ":". For 300, 300 % 3600 / 60 = 5 and 300 % 60 =
     * 0, giving "05:00". For 65 it gives "01:05".
     */
    private final String formatCountdown(int sumSecond) {
        if (this.decimalFormat == null) {
            this.decimalFormat = new DecimalFormat("00");
        }

        DecimalFormat hourFormat = this.decimalFormat;
        hourFormat.format(Integer.valueOf(sumSecond / 3600));
        DecimalFormat format = this.decimalFormat;
        String minutes = format.format(Integer.valueOf(sumSecond % 3600 / 60));
        format = this.decimalFormat;
        String seconds = format.format(Integer.valueOf(sumSecond % 60));
        StringBuilder totalTime = (new StringBuilder()).append(minutes);
        String separator = ":";
        totalTime = totalTime.append(separator).append(seconds);
        return totalTime.toString();
    }

    @Override
    public void __before() {
        super.__before();

        // id is null when the intent has no extras. The view model keeps it for loading, for
        // payment and for the screens opened from here.
        Bundle extras = getIntent().getExtras();
        getVm().setOrderId(extras == null ? null : extras.getString("id"));
        String type =  getIntent().getExtras() ==null ? null:getIntent().getExtras().getString("type");
        if (!TextUtils.isEmpty(type)) {
            String targetType = "2";
            // A non-empty "type" extra is checked with StringsKt.equals against "2". When that returns true,
            // the order status is set to 2.
            if (StringsKt.equals(type, targetType, false)) {
                getVm().getOrderStatus().setValue(2);
            }
        }


    }


    @NotNull
    @Override
    protected OrderDetailBindingBase binding() {
        return OrderDetailBindingBase.inflate(getLayoutInflater());
    }

    @NotNull
    @Override
    protected Class<OrderDetailVModel> vmClass() {
        return OrderDetailVModel.class;
    }


    @Override
    public String title() {
        return null;
    }


    @Override
    public boolean isRxbus() {
        return true;
    }


    @Override
    public boolean translucent() {
        return true;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The content layout is handed to the view model before any loading starts.
        getVm().setLayout(this.getBinding().contentLayout);
        this.applyStatusBarHeight();

        // Both requests start before the observers are registered. Their results arrive through
        // getOrderInfo and getFishNumList and are handled by onOrderLoaded and
        // onFishNumListLoaded.
        getVm().loadOrderInfo();
        getVm().fetchFishNumList();

        getVm().getOrderInfo().observe(this, (order) -> {
            onOrderLoaded( OrderDetailActivity.this,
                    order);
        });

        getVm().getFishNumList().observe(this, list -> {
                                onFishNumListLoaded(this,
                                        (List)list);
                            });


    }

    //根据倒计时修改文字
    public final void initOrderCancelTime(@Nullable String effectiveTime) {
        // A null value throws NullPointerException here, and a non-numeric one makes parseInt
        // throw NumberFormatException. onOrderLoaded filters out null before calling.
        Objects.requireNonNull(effectiveTime);
        this.sumSecond = Integer.parseInt(effectiveTime);
        getVm().getPayText().setValue("请在 " + this.formatCountdown(this.sumSecond) + "内支付");
        // Dropping any pending 257 before ticking keeps a single chain when the order is reloaded,
        // for example after payment or ORDER_REFRESH. Without it, two chains would each decrement
        // and the countdown would run twice as fast. tickCountdown continues only while the view
        // model is still enabled.
        this.handler.removeMessages(257);
        this.tickCountdown();
    }

    //各按钮点击事件
    @Override
    public void listeners() {
        super.listeners();

        QMUIRoundButton butPay = this.getBinding().butPay;

                final class PayOrderClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        Actorderfol order = (Actorderfol)getVm().getOrderInfo().getValue();
                        String couponId = order == null ? null : order.getCoupon_id();
                        // A non-empty coupon_id that parses above 0 charges real_pay. For example,
                        // coupon_id "5" sends real_pay, while "0", an empty value or a null order
                        // falls through to total_fee. A non-numeric coupon_id makes parseDouble
                        // throw.
                        if (!TextUtils.isEmpty(couponId)) {
                            Actorderfol couponOrder = (Actorderfol)getVm().getOrderInfo().getValue();
                            if (couponOrder == null) {
                                couponId = null;
                            } else {
                                couponId = couponOrder.getCoupon_id();
                            }

                            if (Double.parseDouble(couponId) > 0.0D) {
                                Actorderfol payOrder = (Actorderfol)getVm().getOrderInfo().getValue();
                                String realPay = payOrder != null ? payOrder.getReal_pay() : null;
                                // Type "1" and request code 10086 pair this launch with
                                // onActivityResult, which reloads the order when the payment
                                // returns RESULT_OK.
                                ActivityJumper.instance.startActivityForResult( OrderDetailActivity.this,PayActivity.class, (new BundleBuilder()).putString("order_id", getVm().getOrderId()).putString("type", "1").putString("price", realPay).getBundle(),10086);
                                return;
                            }
                        }

                        Actorderfol feeOrder = (Actorderfol)getVm().getOrderInfo().getValue();
                        String totalFee = feeOrder != null ? feeOrder.getTotal_fee() : null;
                        ActivityJumper.instance.startActivityForResult( OrderDetailActivity.this,PayActivity.class, (new BundleBuilder()).putString("order_id", getVm().getOrderId()).putString("type", "1").putString("price", totalFee).getBundle(),10086);
                    }

                    PayOrderClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(butPay, 200L, new PayOrderClick());

        QMUIRoundButton butPayDeposit = this.getBinding().butPayDeposit;

                final class DepositPayClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        Actorderfol order = (Actorderfol)getVm().getOrderInfo().getValue();
                        String frontMoney = order == null ? null : order.getFront_money();
                        // A deposit payment sends type "2" with front_money as the price. A null
                        // order sends a null price.
                        ActivityJumper.instance.startActivityForResult( OrderDetailActivity.this,PayActivity.class, (new BundleBuilder())
                                .putString("order_id", getVm().getOrderId())
                                .putString("type", "2").putString("price", frontMoney).getBundle(),10086);
                    }

                    DepositPayClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(butPayDeposit, 200L, new DepositPayClick());

        QMUIRoundButton butPayBalance = this.getBinding().butPayBalance;

                final class BalancePayClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        Actorderfol order = (Actorderfol)getVm().getOrderInfo().getValue();
                        String totalFee = order == null ? null : order.getTotal_fee();
                        // Both amounts are parsed from strings, so a null order or a null or
                        // non-numeric field throws here. Example: total_fee "200" and front_money
                        // "50" give 150.0, and formatFloor turns that into the price string sent
                        // with type "3".
                        double f1 = Double.parseDouble(totalFee);
                        Actorderfol depositOrder = (Actorderfol)getVm().getOrderInfo().getValue();
                        String frontMoney = depositOrder == null ? null : depositOrder.getFront_money();
                        double f2 = Double.parseDouble(frontMoney);
                        ActivityJumper.instance.startActivityForResult( OrderDetailActivity.this,PayActivity.class, (new BundleBuilder())
                                .putString("order_id", getVm().getOrderId())
                                .putString("type", "3").putString("price", DecimalFormatter.formatFloor(f1-f2)).getBundle(),10086);
                    }

                    BalancePayClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(butPayBalance, 200L, new BalancePayClick());

        LinearLayout llChoseSeat = this.getBinding().llChoseSeat;

                final class ChoseSeatClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        Actorderfol order = (Actorderfol)getVm().getOrderInfo().getValue();
                        Actorderfol.ActiveBean active;
                        // Each value is null when the order or its activity is null. k_id travels
                        // under the key "id".
                        String name = order != null && (active = order.getActivity()) != null ? active.getName() : null;
                        Actorderfol timeOrder = (Actorderfol)getVm().getOrderInfo().getValue();
                        Actorderfol.ActiveBean timeActive;
                        String kaiganTime = timeOrder != null && (timeActive = timeOrder.getActivity()) != null ? timeActive.getKaigan_time() : null;
                        Actorderfol seatOrder = (Actorderfol)getVm().getOrderInfo().getValue();
                        Actorderfol.ActiveBean seatActive;
                        String kId = seatOrder != null && (seatActive = seatOrder.getActivity()) != null ? seatActive.getK_id() : null;
                        // Started without a request code, so coming back from the seat screen does
                        // not reload the order.
                        ActivityJumper.instance.startActivityWithBundle(context(), ChoseFishingPositionActivity.class, (new BundleBuilder()).putString("order_id", getVm().getOrderId()).putString("avtivename", name).putString("kaigan_time", kaiganTime).putString("type", "1").putString("id", kId).getBundle());

                    }

                    ChoseSeatClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(llChoseSeat, 200L, new ChoseSeatClick());

        QMUIRoundButton butDelete =  this.getBinding().butDelete;

                final class DeleteOrderClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        // On confirmation, DeleteOrderCallback ignores the popup's string and
                        // calls deleteOrder on the view model.
                        TipsPopup.INSTANCE.showText(context(), "确定删除该订单么？", getBinding().butComment, new DeleteOrderCallback(OrderDetailActivity.this));
                    }

                    DeleteOrderClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(butDelete, 200L, new DeleteOrderClick());

        ImageView imgClose = this.getBinding().imgClose;

                final class DetailCloseClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        finish();
                    }

                    DetailCloseClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(imgClose, 200L, new DetailCloseClick());

        QMUIRoundButton butRefund = this.getBinding().butRefund;

                final class RefundClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        // The string this popup returns reaches RefundCallback, which passes it to
                        // the view model's cancelOrder.
                        RefundReasonPopup.INSTANCE.show(context(), getBinding().butRefund, new RefundCallback(OrderDetailActivity.this));
                    }

                    RefundClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(butRefund, 200L, new RefundClick());

        QMUIRoundButton comment = this.getBinding().butComment;

                final class CommentClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        // Only order_id is passed, and no request code is used, so returning does
                        // not reload the order.
                        ActivityJumper.instance.startActivityWithBundle(context(), CommentActivity.class, (new BundleBuilder()).putString("order_id", getVm().getOrderId()).getBundle());
                    }

                    CommentClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(comment, 200L, new CommentClick());
    }

    @Subscribe(
            tags = {@Tag(
                    value = "ORDER_REFRESH"
            )}
    )
    public final void setOrderRefresh(@NotNull String result) {
        // Handler for the bus tag ORDER_REFRESH. The posted string is ignored, and the reload can
        // restart the countdown through the order observer.
        getVm().loadOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the queued 257 stops the handler from firing after destruction. The cleared
        // flag keeps any later tickCountdown call from posting again.
        getVm().setEnabled(false);
        this.handler.removeMessages(257);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a payment screen opened with 10086 returns RESULT_OK. Cancelled
        // payments leave the shown order as is.
        if (10086 == requestCode && resultCode == RESULT_OK) {
            getVm().loadOrderInfo();
        }

    }

    @Nullable
    public final DecimalFormat getDecimalFormat() {
        return this.decimalFormat;
    }

    public final void setDecimalFormat(@Nullable DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    /**
     * Read by the handler each second to build the pay text.
     */
    public final int getSumSecond() {
        return this.sumSecond;
    }

    public final void setSumSecond(int sumSecond) {
        this.sumSecond = sumSecond;
    }

}
