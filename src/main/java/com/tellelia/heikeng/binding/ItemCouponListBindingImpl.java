/*
 * Binds one coupon list row to a Coupon and a CouponListFragmentVModel. A coupon change refills
 * the title, amount, start and end times and status text. A status of 1 switches the row to the
 * pay_on colours, the ic_coupon_one background and a visible action button and badge; any other
 * status uses pay_off and ic_coupon_two and hides both. The icon image comes from the view model's
 * buttonIconRes for the status, so it is refreshed when either variable changes. A
 * PositionClickListener on the action button calls back into onItemClick, which asks the view
 * model to share the coupon by its k_id.
 */
package com.tellelia.heikeng.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Coupon;
import com.tellelia.heikeng.viewmodel.CouponListFragmentVModel;

public class ItemCouponListBindingImpl extends ItemCouponListBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener clickListener;
    private final TextView statusTextView;
    private final TextView statusBadge;
    private final ImageView iconView;
    private final LinearLayout couponLayout;
    private final TextView endTimeView;
    private final LinearLayout rootLayout;
    private final TextView startTimeView;
    private final TextView symbolView;
    private final TextView moneyView;
    private final TextView titleView;
    // 0x1: view model, 0x2: coupon, 0x4: rebind everything
    private long mDirtyFlags;

    public ItemCouponListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 11 tagged views: index 10 is the action button handed to the
        // superclass, and indices 0 to 9 fill this class's view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The view model is observed in slot 0, so its notifications arrive here through
     * onFieldChange; only field id 0 sets bit 0x1 and returns true.
     */
    private boolean onChangeViewModel(CouponListFragmentVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 goes to setCoupon and 41 goes to setViewModel; any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            this.setCoupon((Coupon) variable);
            return true;
        } else {
            if (41 == variableId) {
                this.setViewModel((CouponListFragmentVModel) variable);
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCoupon(Coupon coupon) {
        this.mCoupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CouponListFragmentVModel viewModel) {
        // Registering in slot 0 moves the observer from any earlier view model to this one, so
        // later changes to the new model reach onChangeViewModel.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone dirties every view group, because each check in executeBindings
            // includes it.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are copied to locals so that the null checks and the call see the same pair;
        // if either is missing, the click does nothing. Neither the position nor the view argument
        // is read.
        final CouponListFragmentVModel vModel = this.mViewModel;
        final Coupon coupon = this.mCoupon;
        final boolean hasViewModel = (vModel != null) ? true : false;
        if (hasViewModel && coupon != null) {
            vModel.toShareCoupon(coupon.getK_id());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that races with binding re-marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        final Coupon coupon = mCoupon;
        final CouponListFragmentVModel viewModel = mViewModel;
        Drawable couponBackground = null;
        String title;
        int titleTextColor;
        int moneyTextColor;
        int endTimeTextColor;
        int symbolTextColor;
        String money;
        String startTime;
        int acceptedVisibility;
        int startTimeTextColor;
        String endTime;
        int btnIcon;
        String statusText;
        if ((dirtyFlags & 0x7L) != 0L) {
            final long couponDirty = dirtyFlags & 0x6L;
            // The text values are read only when the coupon bits are set; a null coupon leaves all
            // five values null, which clears those TextViews.
            if (couponDirty != 0L && coupon != null) {
                title = coupon.getTitle();
                statusText = coupon.getStatus_cn();
                endTime = coupon.getEnd_time();
                money = coupon.getDec_money();
                startTime = coupon.getStart_time();
            } else {
                title = null;
                statusText = null;
                endTime = null;
                money = null;
                startTime = null;
            }
            // Status is read even when only the view model changed, because buttonIconRes needs
            // it; a null coupon counts as status 0, so the row is treated as not accepted.
            final int status = coupon != null ? coupon.getStatus() : 0;
            if (couponDirty != 0L) {
                final boolean isAccepted = status == 1;
                if (couponDirty != 0L) {
                    if (isAccepted) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    dirtyFlags |= (isAccepted) ? 0x10000L : 0x8000L;
                }
                // Each colour is resolved against its own view; for example, status 1 gives pay_on
                // for the title, money, symbol, start and end time, and status 2 gives pay_off for
                // all five.
                titleTextColor = isAccepted ? ViewDataBinding.getColorFromResource(titleView, R.color.pay_on)
                        : ViewDataBinding.getColorFromResource(titleView, R.color.pay_off);
                moneyTextColor = isAccepted ? ViewDataBinding.getColorFromResource(moneyView, R.color.pay_on)
                        : ViewDataBinding.getColorFromResource(moneyView, R.color.pay_off);
                // The background is loaded through AppCompatResources from the coupon layout's
                // context: ic_coupon_one for status 1 and ic_coupon_two otherwise.
                couponBackground = AppCompatResources.getDrawable(couponLayout.getContext(),
                        isAccepted ? R.drawable.ic_coupon_one : R.drawable.ic_coupon_two);
                endTimeTextColor = isAccepted ? ViewDataBinding.getColorFromResource(endTimeView, R.color.pay_on)
                        : ViewDataBinding.getColorFromResource(endTimeView, R.color.pay_off);
                symbolTextColor = isAccepted ? ViewDataBinding.getColorFromResource(symbolView, R.color.pay_on)
                        : ViewDataBinding.getColorFromResource(symbolView, R.color.pay_off);
                startTimeTextColor = isAccepted ? ViewDataBinding.getColorFromResource(startTimeView, R.color.pay_on)
                        : ViewDataBinding.getColorFromResource(startTimeView, R.color.pay_off);
                // 0 is View.VISIBLE and 8 is View.GONE; this one value drives both actionButton
                // and statusBadge.
                acceptedVisibility = isAccepted ? 0 : 8;
            } else {
                symbolTextColor = 0;
                startTimeTextColor = 0;
                titleTextColor = 0;
                moneyTextColor = 0;
                acceptedVisibility = 0;
                endTimeTextColor = 0;
            }
            // Without a view model, the icon resource is 0.
            if (viewModel != null) {
                btnIcon = viewModel.buttonIconRes(status);
            } else {
                btnIcon = 0;
            }
        } else {
            money = null;
            startTime = null;
            endTime = null;
            title = null;
            statusText = null;
            symbolTextColor = 0;
            titleTextColor = 0;
            moneyTextColor = 0;
            startTimeTextColor = 0;
            btnIcon = 0;
            endTimeTextColor = 0;
            acceptedVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // clickListener is final, so it only needs attaching on a full rebind, which the
            // constructor triggers through invalidateAll.
            actionButton.setOnClickListener(clickListener);
        }
        // Coupon-derived values are applied only when bit 0x2 or 0x4 is set, so the zero defaults
        // from the else branches are not pushed to these views.
        if ((dirtyFlags & 0x6L) != 0L) {
            actionButton.setVisibility(acceptedVisibility);
            ViewBindingAdapter.setBackground(couponLayout, couponBackground);
            symbolView.setTextColor(symbolTextColor);
            TextViewBindingAdapter.setText(moneyView, money);
            moneyView.setTextColor(moneyTextColor);
            TextViewBindingAdapter.setText(titleView, title);
            titleView.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(startTimeView, startTime);
            startTimeView.setTextColor(startTimeTextColor);
            TextViewBindingAdapter.setText(endTimeView, endTime);
            endTimeView.setTextColor(endTimeTextColor);
            TextViewBindingAdapter.setText(statusTextView, statusText);
            statusBadge.setVisibility(acceptedVisibility);
        }
        // The icon depends on both variables, so it is applied when any of bits 0x1, 0x2 or 0x4 is
        // set.
        if ((dirtyFlags & 0x7L) != 0L) {
            ImageBindingAdapter.setImageRes(iconView, btnIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((CouponListFragmentVModel) object, fieldId);
        }
        return false;
    }

    private ItemCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count of 1 covers the view model; bindings[10] becomes the inherited
        // actionButton, whose tag is cleared on the next line.
        super(bindingComponent, root, 0x1, (ImageView) bindings[0xa]);
        this.mDirtyFlags = -1L;
        actionButton.setTag(null);
        (rootLayout = (LinearLayout) bindings[0]).setTag(null);
        (couponLayout = (LinearLayout) bindings[1]).setTag(null);
        (symbolView = (TextView) bindings[2]).setTag(null);
        (moneyView = (TextView) bindings[3]).setTag(null);
        (titleView = (TextView) bindings[4]).setTag(null);
        (startTimeView = (TextView) bindings[5]).setTag(null);
        (endTimeView = (TextView) bindings[6]).setTag(null);
        (iconView = (ImageView) bindings[7]).setTag(null);
        (statusTextView = (TextView) bindings[8]).setTag(null);
        (statusBadge = (TextView) bindings[9]).setTag(null);
        this.setRootTag(root);
        // The listener is built with this binding as its callback and the value 1; the full bind
        // scheduled by invalidateAll attaches it to actionButton.
        this.clickListener = new PositionClickListener(this, 0x1);
        this.invalidateAll();
    }

    static {
        // With no included layouts and no id lookups, mapBindings finds all 11 views through their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
