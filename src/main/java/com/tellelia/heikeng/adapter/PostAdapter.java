/*
 * Binds each FishpondSeat into an item_post_list row by setting it on the row's data binding as
 * the seat variable. The adapter keeps no view model of its own and attaches no click handlers.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.FishpondSeatItemBinding;
import com.tellelia.heikeng.model.FishpondSeat;
import com.tellelia.heikeng.viewmodel.ChoseFinishPositionViewModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * des 岗位管理列表适配器
 */
public final class PostAdapter extends BAdapter<FishpondSeat, BaseDataBindingHolder<FishpondSeatItemBinding>> {
    public PostAdapter(ChoseFinishPositionViewModel vm) {
        super(R.layout.item_post_list);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<FishpondSeatItemBinding> holder, @NotNull FishpondSeat item) {
        FishpondSeatItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Skipped when the holder has no data binding.
            binding.setSeat(item);
        }
    }
}
