/*
 * Binds each MsgList row to the shared MsgViewModel and puts a click handler on the row's root
 * view.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.activity.ArticleDetailActivity;
import com.tellelia.heikeng.binding.ItemMsgBinding;
import com.tellelia.heikeng.model.MsgList;
import com.tellelia.heikeng.viewmodel.MsgViewModel;
import com.torverio.base.base.BAdapter;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;

/**
 * Message rows in item_msg. A tap marks the message read and opens it in ArticleDetailActivity (type "-1").
 */
public final class MsgAdapter extends BAdapter<MsgList, BaseDataBindingHolder<ItemMsgBinding>> {

    private final MsgViewModel viewModel;

    public MsgAdapter(MsgViewModel vm) {
        super(R.layout.item_msg);
        this.viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMsgBinding> holder, MsgList item) {
        ItemMsgBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setHandler(viewModel);
            binding.setMsg(item);
            // The listener captures the item of this bind; rebinding a recycled view replaces it.
            binding.getRoot().setOnClickListener(v -> {
                // markAsRead is called before the detail screen starts. Both use the row's
                // data_id, which is also passed as the id extra.
                viewModel.markAsRead(item.getData_id());
                ActivityJumper.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                        new BundleBuilder().putString("type", "-1").putString("id", item.getData_id()).getBundle());
            });
        }
    }
}
