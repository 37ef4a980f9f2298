/*
 * Click handler for an ActiveList row's footer layout. Type 1 calls goMatchGroup with the holder's
 * position at tap time, and any other type calls goPersonnel with only the K_id and the item.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.ActiveListBinding;
import com.tellelia.heikeng.model.ActiveList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SignupClick extends Lambda implements Function1 {
    final ActiveList item;
    final ActiveListAdapter adapter;
    final BaseDataBindingHolder<ActiveListBinding> holder;

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final View it) {
        if (item.getType() == 1) {
            // getAdapterPosition can return -1 when the holder is no longer bound to a row.
            // goMatchGroup receives that value as is.
            adapter.getViewModel().goMatchGroup(item.getK_id(), item, holder.getAdapterPosition());
        } else {
            adapter.getViewModel().goPersonnel(item.getK_id(), item);
        }
    }

    SignupClick(ActiveList item, ActiveListAdapter adapter, BaseDataBindingHolder holder) {
        super(1);
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }
}
