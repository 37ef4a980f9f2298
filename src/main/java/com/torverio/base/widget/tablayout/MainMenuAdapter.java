package com.torverio.base.widget.tablayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.torverio.base.LayoutRes;
import com.torverio.base.base.BAdapter;
import com.torverio.base.databinding.ItemMainMenuBinding;

/**
 * Adapter for the bottom menu; each row binds one TabItem to the item_main_menu layout through its
 * data binding.
 */
public class MainMenuAdapter extends BAdapter<TabItem, BaseDataBindingHolder<ItemMainMenuBinding>> {

    public MainMenuAdapter() {
        super(LayoutRes.item_main_menu);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMainMenuBinding> holder, TabItem item) {
        ItemMainMenuBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            // The holder yields no binding when the row view was not inflated through data
            // binding, so the item is set only when one exists.
            dataBinding.setItem(item);
        }
    }
}
