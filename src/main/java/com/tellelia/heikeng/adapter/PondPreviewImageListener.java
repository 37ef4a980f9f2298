/*
 * Opens the shared image viewer for one pond picture. The item's URL goes into a one-element list,
 * which is passed to the ILookimg route with start index 0 using the owning PondOwnerAdapter's
 * context.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.tellelia.heikeng.model.GoodsImgBean;
import com.torverio.base.route.ILookimg;
import com.torverio.base.router.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class PondPreviewImageListener extends Lambda<Unit> implements Function1<View, Unit> {
    final GoodsImgBean item;
    final PondOwnerAdapter adapter;
    PondPreviewImageListener(GoodsImgBean item, PondOwnerAdapter adapter) {
        super(1);
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View it) {
        ArrayList<String> list = new ArrayList<>();
        // Concatenating with "" turns a null URL into the text "null" instead of throwing.
        list.add(item.getUrl() + "");
        Router.getInstance().with(PondOwnerAdapter.contextOf(adapter)).create(ILookimg.class).previewImageArr(list, 0).subscribe();
        return Unit.INSTANCE;
    }
}
