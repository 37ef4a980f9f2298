/*
 * Binds each MoneyItems entry into an item_recharge row, giving the row's data binding both the
 * item and the shared ArticleViewModel.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemMoneyBinding;
import com.tellelia.heikeng.model.bean.MoneyItems;
import com.tellelia.heikeng.viewmodel.ArticleViewModel;
import com.torverio.base.base.BAdapter;

public class RechargeAdapter extends BAdapter<MoneyItems, BaseDataBindingHolder<ItemMoneyBinding>> {

    /**
     * One view model instance is shared by every row.
     */
    private ArticleViewModel viewModel;

    public RechargeAdapter(ArticleViewModel viewModel) {
        // Passing null as the data leaves the adapter empty until a list is set.
        super(R.layout.item_recharge, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMoneyBinding> holder, MoneyItems item) {
        ItemMoneyBinding itemMoneyBinding = holder.getDataBinding();

        itemMoneyBinding.setItem(item);
        itemMoneyBinding.setViewModel(viewModel);

    }
}
