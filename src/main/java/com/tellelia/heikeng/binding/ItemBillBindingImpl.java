/*
 * Writes an AmountList's desc, create_time and money into the row's three TextViews. setAmount and
 * invalidateAll set dirty bits and ask for a rebind, and executeBindings takes and clears the bits
 * under the lock, then sets all three texts when either bit is set. Nothing is observed, so only
 * these two calls trigger updates.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.AmountList;

/**
 * Binding of item_bill: the statement row's description, time and amount.
 */
public class ItemBillBindingImpl extends ItemBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor: tv_money in slot 3
        // becomes tvMoney, and slot 1 becomes tvTitle.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ItemBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields and no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This runs in the constructor after the field initializer, so the -1 start value is
            // replaced and only the full-rebind bit 0x2 is pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setAmount((AmountList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmount(@Nullable AmountList amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits set by a setter while this pass runs land in the cleared field, so its rebind
            // request is kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountList amount = this.amount;
        String desc = null;
        String createTime = null;
        String money = null;
        // Example: after setAmount the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are
        // rewritten. With a null amount all three values stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0 && amount != null) {
            desc = amount.getDesc();
            createTime = amount.getCreate_time();
            money = amount.getMoney();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, desc);
            TextViewBindingAdapter.setText(this.tvTime, createTime);
            TextViewBindingAdapter.setText(this.tvMoney, money);
        }
    }
}
