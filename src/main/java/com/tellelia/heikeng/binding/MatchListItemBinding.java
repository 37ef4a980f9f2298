/*
 * Declares a row holding one ActiveList.MatchList, with a LinearLayout container and a nested
 * RecyclerView. setMatchList is abstract, so the subclass decides how the list reaches the views.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.model.ActiveList;

public abstract class MatchListItemBinding extends ViewDataBinding {

    protected ActiveList.MatchList mMatchList;
    public final LinearLayout containerLayout;
    public final RecyclerView listView;

    protected MatchListItemBinding(Object bindingComponent, View root, int baseIndex,
            LinearLayout containerLayout,
            RecyclerView listView) {
        super(bindingComponent, root, baseIndex);
        this.containerLayout = containerLayout;
        this.listView = listView;
    }

    public abstract void setMatchList(ActiveList.MatchList list);
}
