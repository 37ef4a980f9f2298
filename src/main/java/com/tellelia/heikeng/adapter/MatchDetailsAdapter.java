/*
 * Each row's binding gets only its ActiveList.MatchList item. No view model or click handler is
 * attached, so the rows only display data.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.MatchListItemBinding;
import com.tellelia.heikeng.model.ActiveList;
import com.torverio.base.base.BAdapter;

/**
 * Read-only rows of item_match_details, one per contest round with its seats.
 */
public final class MatchDetailsAdapter extends BAdapter<ActiveList.MatchList, BaseDataBindingHolder<MatchListItemBinding>> {

    public MatchDetailsAdapter() {
        super(R.layout.item_match_details);
    }

    @Override
    protected void convert(BaseDataBindingHolder<MatchListItemBinding> holder, ActiveList.MatchList item) {
        MatchListItemBinding dataBinding = holder.getDataBinding();
        // A holder without a data binding is left as it is.
        if (dataBinding != null) {
            dataBinding.setMatchList(item);
        }
    }
}
