/*
 * Binds Actorderfol orders into item_order_list rows through data binding. Each row gets its own
 * item and the one OrderListViewModel given at construction, so the layout has access to both.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.OrderCardBindingBase;
import com.tellelia.heikeng.model.Actorderfol;
import com.tellelia.heikeng.viewmodel.OrderListViewModel;
import com.torverio.base.base.BAdapter;

public final class OrderListFragmentAdapter extends BAdapter<Actorderfol, BaseDataBindingHolder<OrderCardBindingBase>> {
    @Override
    protected void convert(BaseDataBindingHolder<OrderCardBindingBase> holder, Actorderfol item) {
        // Rows whose holder has no binding are skipped for both variables.
        OrderCardBindingBase binding=holder.getDataBinding();
        if(binding!=null){
            binding.setViewModel(viewModel);
        }
        OrderCardBindingBase binding1=holder.getDataBinding();
        if(binding1!=null){
            binding1.setItem(item);
        }

    }

    /**
     * Final and set once in the constructor, so every row shares this one instance.
     */
    private final OrderListViewModel viewModel;

    public OrderListFragmentAdapter(OrderListViewModel vm) {
        super(R.layout.item_order_list);
        this.viewModel = vm;
    }
}
