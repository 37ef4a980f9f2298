/*
 * Works like ShareClick except that it passes "2" to loadActiveInfo. It also sends the item's
 * K_id, its first image (or an empty string when the list is null or empty), its name, its
 * registration list and its registration count.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareClickAlt extends Lambda implements Function1 {

    final com.tellelia.heikeng.model.ActiveList item;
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
        adapter.getViewModel().loadActiveInfo(item.getK_id(), "2", images, item.getName(),
                item.getBaoming_list(),item.getBaoming_num());
    }

    ShareClickAlt(com.tellelia.heikeng.model.ActiveList item, ActiveListAdapter adapter) {
        super(1);
        this.item = item;
        this.adapter = adapter;
    }
}
