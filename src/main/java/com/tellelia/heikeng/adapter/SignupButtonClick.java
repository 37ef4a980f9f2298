/*
 * Click handler for an ActiveList row's action button. Items of type 1 go to goMatchGroup with the
 * holder's adapter position read at click time, and every other type goes to goPersonnel without a
 * position. The same routing appears in SignupClick and in the grid tap handler of
 * ActiveListAdapter, so a routing change has to be made in all three.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.ActiveListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SignupButtonClick extends Lambda implements Function1 {
    final com.tellelia.heikeng.model.ActiveList item;
    final ActiveListAdapter adapter;
    final BaseDataBindingHolder<ActiveListBinding> holder;

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final View it) {
        if (item.getType() == 1) {
            // getAdapterPosition is read at click time and can be -1 when the holder is no longer
            // bound to a row. That value is passed on unchanged.
            adapter.getViewModel().goMatchGroup(item.getK_id(), item, holder.getAdapterPosition());
        } else {
            adapter.getViewModel().goPersonnel(item.getK_id(), item);
        }
    }

    SignupButtonClick(com.tellelia.heikeng.model.ActiveList item, ActiveListAdapter adapter, BaseDataBindingHolder holder) {
        super(1);
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }
}
