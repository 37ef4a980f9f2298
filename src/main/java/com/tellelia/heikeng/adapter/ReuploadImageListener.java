/*
 * Click handler for a picture row's re-upload button: it posts the row's current adapter position
 * as a string on the RxBus "AGAIN_IMG" tag and leaves the list itself unchanged.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.PictureDatasBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.hwangjr.rxbus.RxBus;

final class ReuploadImageListener extends Lambda<Unit> implements Function1<View, Unit> {
    final BaseDataBindingHolder<PictureDatasBinding> holder;

    ReuploadImageListener(BaseDataBindingHolder<PictureDatasBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(View it) {
        // The position is read at tap time, so it matches the row even after earlier rows were
        // removed.
        RxBus.get().post("AGAIN_IMG", holder.getAdapterPosition()+"");
        return Unit.INSTANCE;
    }
}
