/*
 * Binds one AmountList record to a round row of six text views and keeps the row in step with
 * later changes. setAmount, or setVariable with id 14, stores the record, marks bit 0x2 and asks
 * the library to rebind, and invalidateAll marks 0x4. When the rebind runs, executeBindings takes
 * and clears the dirty bits under the object lock. It then derives the title, money and status
 * texts and their colours from the record and writes them to the views. mDirtyFlags is the state
 * shared by the setters, the change callback and executeBindings, so each read or write of it
 * happens inside synchronized (this).
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.AmountList;
import com.tellelia.heikeng.viewmodel.BalanceViewModel;

public class AmountItemBinding extends AmountBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView typeText;
    private final TextView statusText;
    private final TextView moneyText;
    private final TextView descText;
    private final TextView createTimeText;
    private final TextView titleText;
    /**
     * Starts with every bit set, so the binding counts as pending, and the constructor's
     * invalidateAll then narrows it to 0x4. Bit 0x1 is a view model change, 0x2 a new amount and
     * 0x4 a full refresh.
     */
    private long mDirtyFlags = -1;

    public AmountItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has seven bound views, no includes and no id-only views, so mapBindings
        // returns an array of length 7. Index 0 is the root and indexes 1 to 6 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AmountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots given to the library; slot 0 is the only one
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (QMUIRoundLinearLayout) bindings[0]
        );
        // Clears the tag each bound view carried so that mapBindings could place it in the array.
        rootLayout.setTag(null);
        typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        descText = (TextView) bindings[4];
        this.descText.setTag(null);
        createTimeText = (TextView) bindings[5];
        this.createTimeText.setTag(null);
        titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last, so all six fields are set before the first pass can reach executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 routes to setAmount and id 41 to setViewModel. Any other id returns false, so the
        // caller knows the variable is not held here.
        if (14 == variableId) {
            setAmount((AmountList) variable);
        } else if (41 == variableId) {
            setViewModel((BalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmount(AmountList Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BalanceViewModel ViewModel) {
        // Stores the reference only; it sets no dirty bit and asks for no rebind.
        this.mViewModel = ViewModel;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BalanceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BalanceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A view model change marks 0x1, which lies outside the 0x6 mask used in
                    // executeBindings, so on its own it rewrites none of the texts.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while binding is under way adds
        // its bit to the fresh mDirtyFlags, and that bit gets its own later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountList amount = mAmount;
        // Non-zero when a new amount was set (0x2) or a full refresh was asked for (0x4). Only
        // then are the record's values read again.
        long amountDirty = dirtyFlags & 0x6L;
        String titleValue;
        int moneyColor;
        String statusValue;
        int statusColor;
        boolean isIncome;
        String amountDesc;
        String amountType;
        String amountCreateTime;

        if (amountDirty != 0) {
            int amountSet;
            String amountTotal;
            int amountStatus;
            if (amount != null) {
                amountSet = amount.getSet();
                amountTotal = amount.getTotal();
                amountDesc = amount.getDesc();
                amountType = amount.getType();
                amountCreateTime = amount.getCreate_time();
                amountStatus = amount.getStatus();
            } else {
                amountTotal = null;
                amountStatus = 0;
                amountSet = 0;
                amountDesc = null;
                amountType = null;
                amountCreateTime = null;
            }
            // read amount.set == 1
            isIncome = amountSet == 1;
            titleValue = titleText.getResources().getString(R.string.yu) + amountTotal;
            // read amount.status == 1
            boolean isSuccess = amountStatus == 1;
            // 0x100 asks for the plus prefix of the money text, 0x80 for the reduce prefix
            if (amountDirty != 0) {
                if (isIncome) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isSuccess) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // read amount.set == 1 ? @color/pay_banlance_on : @color/pay_banlance_off
            moneyColor = getColorFromResource(moneyText, isIncome ? R.color.pay_banlance_on : R.color.pay_banlance_off);
            // Status 1 picks the success label and the pay_on colour. Any other status, including
            // the 0 that stands in for a null record, picks the other label and money_on.
            statusValue = isSuccess ? "成功" : "失败";
            // read amount.status == 1 ? @color/pay_on : @color/money_on
            statusColor = getColorFromResource(statusText, isSuccess ? R.color.pay_on : R.color.money_on);
        } else {
            moneyColor = 0;
            amountDesc = null;
            titleValue = null;
            statusValue = null;
            amountType = null;
            statusColor = 0;
            amountCreateTime = null;
            isIncome = false;
        }

        String plusMoney;
        String reduceMoney;
        // One of 0x100 or 0x80 is set above whenever amountDirty was non-zero, so this block runs
        // on those passes and builds only the prefixed string the case needs. For example, set 1
        // with money 25 gives the plus string followed by 25, and reduceMoney stays null.
        if ((dirtyFlags & 0x180L) != 0) {
            String amountMoney;
            if (amount != null) {
                amountMoney = amount.getMoney();
            } else {
                amountMoney = null;
            }
            // read @string/plus
            plusMoney = (dirtyFlags & 0x100L) != 0 ? moneyText.getResources().getString(R.string.plus) + amountMoney : null;
            // read @string/reduce
            reduceMoney = (dirtyFlags & 0x80L) != 0 ? moneyText.getResources().getString(R.string.reduce) + amountMoney : null;
        } else {
            reduceMoney = null;
            plusMoney = null;
        }

        long bindDirty = dirtyFlags & 0x6L;
        String moneyValue = null;
        if (bindDirty != 0) {
            // read amount.set == 1 ? plus + money : reduce + money
            moneyValue = isIncome ? plusMoney : reduceMoney;
        }
        // All six views are rewritten together on each amount or full-refresh pass, so a row given
        // another record keeps no value from the previous one.
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.typeText, amountType);
            TextViewBindingAdapter.setText(this.statusText, statusValue);
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.moneyText, moneyValue);
            this.moneyText.setTextColor(moneyColor);
            TextViewBindingAdapter.setText(this.descText, amountDesc);
            TextViewBindingAdapter.setText(this.createTimeText, amountCreateTime);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }
}
