/*
 * Binds each SendBean into the item_contents layout through its data binding; rows get no click
 * handling here, and a holder without a binding is left as inflated.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.SendBinding;
import com.tellelia.heikeng.model.bean.SendBean;
import com.torverio.base.base.BAdapter;

public final class ContensAdapter extends BAdapter<SendBean, BaseDataBindingHolder<SendBinding>> {

    @Override
    protected void convert(BaseDataBindingHolder<SendBinding> baseDataBindingHolder, SendBean item) {
        SendBinding dataBinding = baseDataBindingHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setBean(item);
        }
    }

    public ContensAdapter() {
        super(R.layout.item_contents);
    }
}
