/*
 * Abstract binding that declares no view fields, only two bindable variables: a MoneyItems item
 * and an ArticleViewModel. A concrete subclass implements both nullable setters and any binding of
 * them to views.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.MoneyItems;
import com.tellelia.heikeng.viewmodel.ArticleViewModel;

public abstract class ItemMoneyBinding extends ViewDataBinding {
    @Bindable
    protected MoneyItems item;

    @Bindable
    protected ArticleViewModel viewModel;

    protected ItemMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MoneyItems item);

    public abstract void setViewModel(@Nullable ArticleViewModel viewModel);
}
