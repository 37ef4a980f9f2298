/*
 * Binds a Coupon to two text views, each built from the coupon's full amount and reduction amount
 * with fixed text around them. setCoupon sets bit 0x1 and invalidateAll sets bit 0x2; both request
 * a rebind. executeBindings copies and clears the bits, and either bit rebuilds and sets both
 * strings. Nothing is observed, so onFieldChange always returns false.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Coupon;

public class CouponItemBindingImpl extends CouponItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map because all three slots are bound views that mapBindings locates by
        // itself.
        sViewsWithIds = null;
    }
    // views
    private final TextView fullMoneyText;
    private final TextView reduceMoneyText;

    public CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.fullMoneyText = (android.widget.TextView) bindings[1];
        this.fullMoneyText.setTag(null);
        this.reduceMoneyText = (android.widget.TextView) bindings[2];
        this.reduceMoneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so the first pass sets both texts even before any
            // coupon is given.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is cast to Coupon, so passing any other type under that id throws
        // ClassCastException.
        if (14 == variableId) {
            setCoupon((Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a setCoupon that arrives during the
            // pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String couponFullMoney = null;
        Coupon coupon = this.coupon;
        String couponDecMoney = null;
        String fullMoneyString = null;
        String reduceMoneyString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null coupon both amounts stay null and appear as the literal null inside
                // both strings.
                if (coupon != null) {
                    couponDecMoney = coupon.getDec_money();
                    couponFullMoney = coupon.getFull_money();
                }
                // For example, full 100 and reduction 20 give the fixed prefix, then 100~20, then
                // the fixed suffix; the next line gives the prefix, 100, the fixed middle, then
                // 20.
                fullMoneyString = "\u6ee1" + couponFullMoney + "~" + couponDecMoney + "\u5143";
                reduceMoneyString = "\u6ee1\uffe5" + couponFullMoney + "\u51cf\uffe5" + couponDecMoney;
        }
        // Both texts are rebuilt together, so one coupon change always updates both views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullMoneyText, fullMoneyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reduceMoneyText, reduceMoneyString);
        }
    }
    // dirty flag: bit 0 coupon, bit 1 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
