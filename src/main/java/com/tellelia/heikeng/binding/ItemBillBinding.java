/*
 * Abstract binding for a statement row. It holds the title, time and amount TextViews and an
 * AmountList that the subclass receives through setAmount and writes into them.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.AmountList;

/**
 * Binding base for item_bill, one statement row.
 */
public abstract class ItemBillBinding extends ViewDataBinding {

    public final TextView tvMoney;
    public final TextView tvTime;
    public final TextView tvTitle;
    protected AmountList amount;

    protected ItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMoney
        , TextView tvTime
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * A null amount is accepted. The implementation then clears all three texts.
     */
    public abstract void setAmount(@Nullable AmountList amount);
}
