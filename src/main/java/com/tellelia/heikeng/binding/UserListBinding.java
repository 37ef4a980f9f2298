/*
 * Abstract binding base for item_manage_list. It exposes the row's QMUIRoundLinearLayout and holds
 * a UserLis value and a ManageListViewModel, each set through its own abstract setter that a
 * subclass implements.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.UserLis;
import com.tellelia.heikeng.viewmodel.ManageListViewModel;

/**
 * Binding base for item_manage_list.
 */
public abstract class UserListBinding extends ViewDataBinding {

    public final QMUIRoundLinearLayout rlUserItem;
    protected UserLis userList;
    protected ManageListViewModel viewModel;

    protected UserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundLinearLayout rlUserItem
        ) {
        // The view arrives already resolved by the subclass, so the field is final and set only
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlUserItem = rlUserItem;
    }

    public abstract void setUserList(@Nullable UserLis userList);

    public abstract void setViewModel(@Nullable ManageListViewModel viewModel);
}
