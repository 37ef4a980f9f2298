/*
 * Opens the shared image viewer for one PictureAdapter item, but only when the item's upload flag
 * is 1. The URL goes into a one-element list shown from index 0, using the adapter's context.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.tellelia.heikeng.model.PictureDatas;
import com.torverio.base.route.ILookimg;
import com.torverio.base.router.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class PreviewImageListener extends Lambda<Unit> implements Function1<View, Unit> {
    final PictureDatas item;
    final PictureAdapter adapter;
    PreviewImageListener(PictureDatas item, PictureAdapter adapter) {
        super(1);
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View it) {
        // Any other upload value, such as 0 or 2, makes the tap a no-op.
        if (item.getUpload() != 1) {
            return Unit.INSTANCE;
        }
        ArrayList<String> list = new ArrayList<>();
        // Concatenating with "" turns a null URL into the text "null".
        list.add(item.getUrl() + "");
        Router.getInstance().with(PictureAdapter.contextOf(adapter)).create(ILookimg.class).previewImageArr(list, 0).subscribe();
        return Unit.INSTANCE;
    }
}
