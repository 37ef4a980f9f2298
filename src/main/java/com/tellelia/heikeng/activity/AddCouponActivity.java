/*
 * Builds the add-coupon form: taps on the clear icon, the time row, the activity row and the save
 * button go to four Function1 handlers that write into AddCouponViewModel or open a picker. The
 * time picker reports back through ChoseTimeCallback, which uses vmOf to set the start time, the
 * end time and the shown range. The activity picker is ChoseMoveActivity, started with request
 * code 10086, and onActivityResult copies its result into the label and activityIds. Saving hands
 * everything to the view model's submit, so the view model is the only state the handlers share.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityAddCouponBinding;
import com.tellelia.heikeng.dialog.TimeRangePopup;
import com.tellelia.heikeng.viewmodel.AddCouponViewModel;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class AddCouponActivity extends BaseActivity<AddCouponViewModel, ActivityAddCouponBinding> {

    // Lets other classes of this package reach the protected view model.
    public static AddCouponViewModel vmOf(AddCouponActivity activity) {
        return activity.getVm();
    }

    @Override
    public void listeners() {
        super.listeners();
        ImageView ivIcon = getBinding().imgClear;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "binding.imgClear");
        // Each view is bound through QMUI's onClick with the same 200L argument and its own
        // handler object; each checkNotNullExpressionValue call throws if the binding lacks that
        // view.
        ViewKtKt.onClick(ivIcon, 200L, new ClearInputClick());
        QMUIRoundLinearLayout llTwo = getBinding().llChoseTime;
        Intrinsics.checkNotNullExpressionValue(llTwo, "binding.llChoseTime");
        ViewKtKt.onClick(llTwo, 200L, new ChoseTimeClick());
        QMUIRoundLinearLayout llChoose = getBinding().llChoseActive;
        Intrinsics.checkNotNullExpressionValue(llChoose, "binding.llChoseActive");
        ViewKtKt.onClick(llChoose, 200L, new ChoseActiveClick());

        QMUIRoundButton btnSubmit = getBinding().butSave;
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "binding.butSave");
        ViewKtKt.onClick(btnSubmit, 200L, new SaveCouponClick());

    }

    /**
     * Resets only the two values that onActivityResult fills in (label and activityIds). The start
     * and end times set by the time picker stay as they are.
     */
    final class ClearInputClick extends Lambda implements Function1 {

        ClearInputClick() {
            super(1);
        }

        /**
         * Generic entry point that Function1 requires: it casts the argument to View, runs the
         * typed invoke and returns Unit.
         */
        @Override
        public Object invoke(Object v) {
            invoke((View) v);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            getVm().getTimeRangeLabel().setValue(null);
            getVm().setActivityIds("");
        }
    }

    final class ChoseTimeClick extends Lambda implements Function1 {

        ChoseTimeClick() {
            super(1);
        }

        @Override
        public Object invoke(Object v) {
            invoke((View) v);
            return Unit.INSTANCE;
        }


        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Opens the picker seeded with the current start and end times and anchored on the
            // time row; the chosen pair comes back through ChoseTimeCallback, which needs this
            // activity to reach the view model.
            TimeRangePopup.INSTANCE.showTimePicker(context(), getVm().getStartTime(), getVm().getEndTime(), getBinding().llChoseTime, new ChoseTimeCallback(AddCouponActivity.this));
        }
    }

    final class ChoseActiveClick extends Lambda implements Function1 {

        ChoseActiveClick() {
            super(1);
        }

        @Override
        public Object invoke(Object v) {
            invoke((View) v);
            return Unit.INSTANCE;
        }


        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Opens ChoseMoveActivity with type "2"; the request code 10086 must match the one
            // checked in onActivityResult, or the picked activity is dropped.
            ActivityJumper.instance.startActivityForResult(AddCouponActivity.this, ChoseMoveActivity.class, new BundleBuilder().putString("type", "2").getBundle(), 10086);
        }
    }

    final class SaveCouponClick extends Lambda implements Function1 {

        SaveCouponClick() {
            super(1);
        }

        @Override
        public Object invoke(Object v) {
            invoke((View) v);
            return Unit.INSTANCE;
        }


        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Only triggers submit; this activity does no checks of its own before the call.
            getVm().submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 10086 that ended with RESULT_OK are applied, so a cancelled
        // pick leaves the form unchanged. checkNotNull throws if such a result arrives without an
        // Intent, and an Intent without extras is ignored.
        if (10086 == requestCode && resultCode == RESULT_OK) {
            Intrinsics.checkNotNull(data);
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The picked item's "name" goes to the label and its "id" to activityIds,
                // which is the value the clear button resets to "".
                getVm().getTimeRangeLabel().setValue(bundle.getString("name"));
                getVm().setActivityIds(bundle.getString("id"));
            }
        }
    }

    @Override
    public String title() {
        return "添加劵";
    }

    @Override
    protected Class<AddCouponViewModel> vmClass() {
        return AddCouponViewModel.class;
    }

    @Override
    protected ActivityAddCouponBinding binding() {
        ActivityAddCouponBinding inflate = ActivityAddCouponBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

}
