/*
 * Click handler for an ActiveList row. It passes "1" to loadActiveInfo together with the item's
 * K_id, first image, name, registration list and registration count. When the image list is null
 * or empty, an empty string is sent as the image.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.tellelia.heikeng.model.ActiveList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareClick extends Lambda implements Function1 {
    final ActiveList item;
    final ActiveListAdapter adapter;

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final View it) {
        String images = "";
        if (item.getImages() != null) {
            if (item.getImages().size() > 0) {
                images = item.getImages().get(0);
            }
        }
        adapter.getViewModel().loadActiveInfo(item.getK_id(), "1", images, item.getName(),
                item.getBaoming_list(),item.getBaoming_num());
    }

    ShareClick(ActiveList item, ActiveListAdapter adapter) {
        super(1);
        this.item = item;
        this.adapter = adapter;
    }
}
