/*
 * Click handler for a picture row's delete control: it announces the row's position as a string on
 * the RxBus "DEL_IMG" tag, then removes that row from the PictureAdapter.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.PictureDatasBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.hwangjr.rxbus.RxBus;

final class DeleteImageListener extends Lambda<Unit> implements Function1<View, Unit> {
    final BaseDataBindingHolder<PictureDatasBinding> holder;
    final PictureAdapter adapter;
    DeleteImageListener(BaseDataBindingHolder<PictureDatasBinding> holder, PictureAdapter adapter) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View it) {
        // The position is read and posted before removeAt runs, because removing shifts the rows
        // after it; for the third row, subscribers get "2".
        RxBus.get().post("DEL_IMG",holder.getAdapterPosition()+"");
        adapter.removeAt(holder.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
