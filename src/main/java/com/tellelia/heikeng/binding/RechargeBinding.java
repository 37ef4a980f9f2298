/*
 * Abstract binding for the activity_recharge layout. It holds a submit button, a search input with
 * a delete control, a container and a list, plus a protected view model slot. Inflation goes
 * through inflateInternal without a parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ArticleViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class RechargeBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton submitButton;
    @NonNull
    public final DelEditText searchInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * btnSubmmit is a second name for submitButton: the constructor assigns the same object, so
     * both refer to one button.
     */
    public final QMUIRoundButton btnSubmmit;

    /**
     * Nothing here assigns this slot, so it stays null unless subclass code sets it.
     */
    protected ArticleViewModel mViewModel;

    protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QMUIRoundButton submitButton, DelEditText searchInput
            , LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.searchInput = searchInput;
        this.container = container;
        this.recyclerView = recyclerView;
        this.btnSubmmit = submitButton;
    }

    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object _bindingComponent) {
        // attachToRoot false with no parent returns the tree detached, for the caller to add.
        return inflateInternal(inflater, R.layout.activity_recharge, null, false, _bindingComponent);
    }
}
