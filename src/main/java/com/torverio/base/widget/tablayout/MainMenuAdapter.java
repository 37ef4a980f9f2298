package com.torverio.base.widget.tablayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.torverio.base.LayoutRes;
import com.torverio.base.base.BAdapter;
import com.torverio.base.databinding.WidgetMenuItemBinding;

/**
 * Adapter for the bottom menu; each row binds one TabItem to the widget_memu_item layout through its
 * data binding.
 */
public class MainMenuAdapter extends BAdapter<TabItem, BaseDataBindingHolder<WidgetMenuItemBinding>> {

    public MainMenuAdapter() {
        super(LayoutRes.widget_memu_item);
    }

    @Override
    protected void convert(BaseDataBindingHolder<WidgetMenuItemBinding> holder, TabItem item) {
        WidgetMenuItemBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            // The holder yields no binding when the row view was not inflated through data
            // binding, so the item is set only when one exists.
            dataBinding.setItem(item);
        }
    }
}
