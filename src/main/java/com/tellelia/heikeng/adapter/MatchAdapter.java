package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.SeatItemBinding;
import com.tellelia.heikeng.model.bean.MatchSeats;
import com.tellelia.heikeng.viewmodel.MatchEventVModel;
import com.torverio.base.base.BAdapter;

/**
 * Rows of item_match, one per contest round being edited; the row binding sends its seat choice and
 * delete taps to the view model with the row's position.
 */
public final class MatchAdapter extends BAdapter<MatchSeats, BaseDataBindingHolder<SeatItemBinding>> {
    private final MatchEventVModel viewModel;

    public MatchAdapter(MatchEventVModel vm) {
        super(R.layout.item_match);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<SeatItemBinding> holder, MatchSeats item) {
        SeatItemBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setHandler(viewModel);
            dataBinding.setSeats(item);
            dataBinding.setPosition(holder.getLayoutPosition());
            // The row shows its round's name at once, so a row scrolled away before the next frame
            // hands back that name and not an empty input.
            dataBinding.executePendingBindings();
        }
    }
}
