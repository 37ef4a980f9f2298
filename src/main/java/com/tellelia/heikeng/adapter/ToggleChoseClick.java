/*
 * When a position cell is tapped, flips that PositionAddBean's chose flag, posts an empty payload
 * under the "DELETE_TAB" tag on the RxBus, and then rebinds the tapped row.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.model.bean.PositionAddBean;

import com.hwangjr.rxbus.RxBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToggleChoseClick extends Lambda implements Function1 {
    final PositionAddBean item;
    final AddPositionAddAdapter adapter;
    final BaseViewHolder helper;

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final View it) {
        PositionAddBean bean = item;
        Boolean chose = bean.getChose();
        // The flag changes before notifyItemChanged, so the rebind in AddPositionAddAdapter reads
        // the new value and picks the matching color and background.
        bean.setChose(!chose);
        RxBus.get().post("DELETE_TAB", "");
        adapter.notifyItemChanged(helper.getAdapterPosition());
    }

    ToggleChoseClick(PositionAddBean item, AddPositionAddAdapter adapter, BaseViewHolder helper) {
        super(1);
        this.item = item;
        this.adapter = adapter;
        this.helper = helper;
    }
}
