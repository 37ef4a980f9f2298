/*
 * Click handler for a position row: it flips the bean's chosen flag, posts an empty string on the
 * RxBus "DELETE_TAB" tag, and asks the adapter to rebind this row so its colours match the new
 * flag.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.model.bean.PositionAddBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.hwangjr.rxbus.RxBus;

final class PositionChoseToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
    final PositionAddBean item;

    final PositionAddAdapter adapter;

    final BaseViewHolder helper;

    PositionChoseToggleListener(PositionAddBean item, PositionAddAdapter adapter, BaseViewHolder helper) {
        super(1);
        this.item = item;
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public Unit invoke(View it) {
        //选中状态
        item.setChose(!item.getChose());

        // The flag is already flipped when the tag is posted and when the row rebinds, so convert
        // reads the new value; a chosen row turns grey.
        RxBus.get().post("DELETE_TAB", "");
        //刷新适配器adapter
        adapter.notifyItemChanged(helper.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
