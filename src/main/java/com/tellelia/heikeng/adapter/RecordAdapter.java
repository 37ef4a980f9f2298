/*
 * Binds each Getlogs record into an item_record row by setting the shared RecordVModel and the
 * record on the row's data binding.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.GetlogsBindingBase;
import com.tellelia.heikeng.model.Getlogs;
import com.tellelia.heikeng.viewmodel.RecordVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class RecordAdapter extends BAdapter<Getlogs, BaseDataBindingHolder<GetlogsBindingBase>>{

    /**
     * One view model instance is shared by every row.
     */
    private RecordVModel viewModel;

    public RecordAdapter(RecordVModel vm) {
        super(R.layout.item_record);
        viewModel = vm;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<GetlogsBindingBase> holder, @NotNull Getlogs item) {
        // Each set is skipped when the holder has no data binding.
        GetlogsBindingBase binding = holder.getDataBinding();
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
        GetlogsBindingBase binding2 = holder.getDataBinding();
        if (binding2 != null) {
            binding2.setItem(item);
        }
    }
}
