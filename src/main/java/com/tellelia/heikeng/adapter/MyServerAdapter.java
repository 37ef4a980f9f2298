/*
 * Fills item_my_server rows through data binding. Each row gets both the shared WxMsgVModel and
 * its own WxMsgList item, so the layout's bindings can reach the row data and the view model.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ServerItemBinding;
import com.tellelia.heikeng.model.WxMsgList;
import com.tellelia.heikeng.viewmodel.WxMsgVModel;
import com.torverio.base.base.BAdapter;

public final  class MyServerAdapter extends BAdapter<WxMsgList, BaseDataBindingHolder<ServerItemBinding>> {

    private WxMsgVModel viewModel;

    @Override
    protected void convert(BaseDataBindingHolder<ServerItemBinding> holder, WxMsgList item) {
        // Each variable is set only when the holder has a binding. Every row receives the same
        // view model instance.
        ServerItemBinding serverItemBinding=  holder.getDataBinding();
        if(serverItemBinding!=null){
            serverItemBinding.setViewModel(viewModel);
        }
        ServerItemBinding serverItemBinding1=  holder.getDataBinding();
        if(serverItemBinding1!=null){
            serverItemBinding1.setItem(item);
        }
    }
    public MyServerAdapter(WxMsgVModel vm) {
        super(R.layout.item_my_server);
        this.viewModel = vm;
    }
}
