/*
 * Binds each ListUser into an item_person_list row by giving the row's data binding both the
 * shared PersonListVModel and that row's ListUser.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ListUserBinding;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.PersonListVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class PersonListAdapter extends BAdapter<ListUser, BaseDataBindingHolder<ListUserBinding>> {

    /**
     * One view model instance is shared by every row's binding.
     */
    private PersonListVModel viewModel;

    public PersonListAdapter(PersonListVModel vm) {
        super(R.layout.item_person_list);
        viewModel = vm;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ListUserBinding> holder, @NotNull ListUser item) {
        // Each set is guarded by a null check on the holder's data binding; with no binding the
        // row is left unbound.
        ListUserBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
        ListUserBinding binding2 = holder.getDataBinding();
        if (binding2 != null) {
            binding2.setListUser(item);
        }

    }
}
