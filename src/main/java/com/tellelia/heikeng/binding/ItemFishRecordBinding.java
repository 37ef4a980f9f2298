/*
 * Abstract binding base for a record row that exposes four text views and declares a FishNumList
 * and a FishRecordViewModel variable. Subclasses keep the values in the protected fields and write
 * the record's values into the text views.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.FishNumList;
import com.tellelia.heikeng.viewmodel.FishRecordViewModel;

/**
 * Binding base for item_fish_record, one fish-return record.
 */
public abstract class ItemFishRecordBinding extends ViewDataBinding {

    public final TextView tvFishNum;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvTitle;
    protected FishNumList fishNumList;
    protected FishRecordViewModel viewModel;

    /**
     * The four text views come in already resolved, in the order fish count, state, time, title,
     * which is also how subclasses must pass them.
     */
    protected ItemFishRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvFishNum
        , TextView tvState
        , TextView tvTime
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFishNum = tvFishNum;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setFishNumList(@Nullable FishNumList fishNumList);

    public abstract void setViewModel(@Nullable FishRecordViewModel viewModel);
}
