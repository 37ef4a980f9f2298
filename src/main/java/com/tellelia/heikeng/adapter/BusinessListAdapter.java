/*
 * Binds each UserinfoMore entry of item_business_list to its data and to a shared
 * BusinessListVModel. No listener is attached here, so any behaviour comes from the layout's
 * bindings.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.UserInfoMoreBinding;
import com.tellelia.heikeng.viewmodel.BusinessListVModel;
import com.tellelia.heikeng.model.UserinfoMore;
import com.torverio.base.base.BAdapter;

public final class BusinessListAdapter extends BAdapter<UserinfoMore, BaseDataBindingHolder<UserInfoMoreBinding>> {


    private BusinessListVModel viewModel;

    public BusinessListAdapter(BusinessListVModel viewModel) {
        super(R.layout.item_business_list);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<UserInfoMoreBinding> holder, UserinfoMore item) {
        UserInfoMoreBinding binding = holder.getDataBinding();
        // Both assignments are skipped when the holder has no data binding, leaving the row
        // without data.
        if (null != binding) {
            binding.setViewModel(viewModel);
        }

        if (null != binding) {
            binding.setUserInfo(item);
        }

    }
}
