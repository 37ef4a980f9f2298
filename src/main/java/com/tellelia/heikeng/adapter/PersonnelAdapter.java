/*
 * Shows the seat roster: each ListUser is bound to an item_personnel row along with the shared
 * PersonnelVModel, and tapping the row's mLayout may open a user action menu. The tap handler
 * checks the logged-in User against the view model's owner uid. It derives an empty-seat flag and
 * a paid flag from the row and hands them to ActiveMenuHelper, anchored on the row's ivMore view.
 * The menu's answer comes back through PasswordCallback, which calls the view model's setChoseType
 * with the row's data and position.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemListUserBinding;
import com.tellelia.heikeng.dialog.ActiveMenuHelper;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.viewmodel.PersonnelVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 座位人员列表适配器
 */
public final class PersonnelAdapter extends BAdapter<ListUser, BaseDataBindingHolder<ItemListUserBinding>> {
    /**
     * Shared by every row's binding and read by SeatClickListener and PasswordCallback through
     * getViewModel.
     */
    private PersonnelVModel viewModel;

    public PersonnelAdapter(PersonnelVModel vm) {
        super(R.layout.item_personnel);
        this.viewModel = vm;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemListUserBinding> holder, @NotNull ListUser item) {
        ItemListUserBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
        ItemListUserBinding binding2 = holder.getDataBinding();
        if (binding2 != null) {
            binding2.setListUser(item);
        }
        ItemListUserBinding binding3 = holder.getDataBinding();
        if (binding3 != null) {
            LinearLayout mLayout = binding3.mLayout;
            if (mLayout != null) {
                // A new listener is built on every bind, so it carries the item last bound to this
                // holder.
                ViewKtKt.onClick(mLayout, 200L, new SeatClickListener(item, holder));
            }
        }

    }

    public final PersonnelVModel getViewModel() {
        return viewModel;
    }

    /**
     * An inner class, so it reaches getViewModel of the adapter that created it.
     */
    private final class SeatClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        final ListUser item;
        final BaseDataBindingHolder<ItemListUserBinding> holder;

        SeatClickListener(ListUser item, BaseDataBindingHolder<ItemListUserBinding> holder) {
            super(1);
            this.item = item;
            this.holder = holder;
        }

        @Override
        public Unit invoke(View it) {
            User user = User.get();
            // the menu only opens when the current user's uid matches the view model's uid
            if (StringsKt.equals(user == null ? null : user.uid, getViewModel().getOwnerUid(), false)) {
                // empty is true when the seat name is null or "".
                boolean empty = TextUtils.isEmpty(item.getSeat_name());
                // paid is "1" only when is_pay equals "1" and state is nonzero; is_pay "1" with
                // state 0 gives "0".
                String paid = Intrinsics.areEqual(item.is_pay(), "1") && item.getState() != 0 ? "1" : "0";
                // Without a context from the view model's view, the tap does nothing.
                if (getViewModel().getBView().context() != null) {
                    Context context = getViewModel().getBView().context();
                    ItemListUserBinding binding = holder.getDataBinding();
                    ActiveMenuHelper.INSTANCE.showUserMenu(context, item.is_pay(), empty, paid, item.is_jisuan(),
                            item.getDaochang_time(),
                            binding != null ? binding.ivMore : null,
                            new PasswordCallback(PersonnelAdapter.this, item, holder));
                }
            }
            return Unit.INSTANCE;
        }
    }
}
