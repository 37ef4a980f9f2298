/*
 * Binds each ListUser row to the shared MatchListVModel and sets a tap handler on llUser. The
 * handler builds the seat menu from the row's pay, seat, is_jisuan and arrival-time fields. It
 * then hands the chosen type, with the row's fields, to handleChoseType.
 */
package com.tellelia.heikeng.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemUserBinding;
import com.tellelia.heikeng.dialog.ActiveMenuHelper;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.MatchListVModel;
import com.torverio.base.base.BAdapter;

import kotlin.Unit;

/**
 * Participant rows of one contest round (item_match_list). Tapping a row opens the same seat menu
 * as the personnel list; the chosen action goes to the view model with the row and its position.
 */
public final class MatchListAdapter extends BAdapter<ListUser, BaseDataBindingHolder<ItemUserBinding>> {
    private final MatchListVModel viewModel;

    public MatchListAdapter(MatchListVModel vm) {
        super(R.layout.item_match_list);
        viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemUserBinding> holder, ListUser item) {
        ItemUserBinding binding = holder.getDataBinding();
        if (binding == null) return;
        binding.setViewModel(viewModel);
        binding.setUser(item);
        // The handler is set again on every bind, replacing the one left by the item the recycled
        // view showed before.
        ViewKtKt.onClick(binding.llUser, 200L, v -> {
            // paid is "1" only when is_pay is "1" and the state is non-zero. For example, is_pay
            // "1" with state 0 gives "0".
            String paid = "1".equals(item.is_pay()) && item.getState() != 0 ? "1" : "0";
            // A null or empty seat name is passed as true. The position is read when a menu choice
            // is made, not at bind time.
            ActiveMenuHelper.INSTANCE.showUserMenu(getContext(), item.is_pay(), TextUtils.isEmpty(item.getSeat_name()), paid,
                    item.is_jisuan(), item.getDaochang_time(), binding.llUser,
                    type -> viewModel.handleChoseType(type, item.getState(), item.getF_mark(), item.getDaochang_time(),
                            item.getK_id(), item, holder.getLayoutPosition()));
            return Unit.INSTANCE;
        });
    }
}
