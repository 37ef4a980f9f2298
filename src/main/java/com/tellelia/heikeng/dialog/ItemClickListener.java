/*
 * Adapts a list click to ActiveListPopup.onActiveMenuItem. It captures that method's nine context
 * values at construction and passes them along with the four click arguments.
 */
package com.tellelia.heikeng.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.model.ActiveList;

import kotlin.jvm.internal.Ref;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Kotlin Ref.ObjectRef holders are shared mutable boxes. Whatever their element holds at click
     * time is what gets forwarded, not the value held at construction.
     */
    public final Ref.ObjectRef contextRef;
    public final StringCallback listener;
    public final Ref.ObjectRef selectedRef;
    public final Integer startId;
    public final Integer endId;
    public final String title;
    public final ActiveList activeList;
    public final int position;
    public final String url;

    public ItemClickListener(Ref.ObjectRef contextRef, StringCallback listener, Ref.ObjectRef selectedRef, Integer startId, Integer endId, String title, ActiveList activeList, int position, String url) {
        this.contextRef = contextRef;
        this.listener = listener;
        this.selectedRef = selectedRef;
        this.startId = startId;
        this.endId = endId;
        this.title = title;
        this.activeList = activeList;
        this.position = position;
        this.url = url;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        // The argument order must match onActiveMenuItem's parameter list exactly, because several
        // arguments share a type: two Integers and two Strings.
        ActiveListPopup.onActiveMenuItem(this.contextRef, this.listener, this.selectedRef, this.startId, this.endId, this.title, this.activeList, this.position, this.url, parent, view, pos, id);
    }
}
