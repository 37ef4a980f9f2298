/*
 * Base type for the record screen's binding, inflated from R.layout.activity_record. It exposes
 * the drawer layout, the inputs and buttons of the right-hand menu, and the refreshable list as
 * final fields. It also keeps a RecordVModel that a subclass sets through setViewModel. The static
 * inflate methods build it detached from any parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.RecordVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding base for activity_record.
 */
public abstract class DrawerBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton resetButton;
    public final DrawerLayout drawerLayout;
    public final DelEditText keywordEditText;
    public final DelEditText priceEditText;
    public final TextView flClear;
    public final TextView flToSearch;
    public final LinearLayout menuLayoutRight;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout drawerContent;
    protected RecordVModel viewModel;

    /**
     * The views arrive already found and cast by the subclass, so the order of these parameters
     * must match what the subclass passes.
     */
    protected DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton resetButton
        , DrawerLayout drawerLayout
        , DelEditText keywordEditText
        , DelEditText priceEditText
        , TextView flClear
        , TextView flToSearch
        , LinearLayout menuLayoutRight
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.drawerLayout = drawerLayout;
        this.keywordEditText = keywordEditText;
        this.priceEditText = priceEditText;
        this.flClear = flClear;
        this.flToSearch = flToSearch;
        this.menuLayoutRight = menuLayoutRight;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // drawerContent is not a separate view. It is the same LinearLayout as menuLayoutRight, so
        // either name reaches the right-hand menu.
        this.drawerContent = menuLayoutRight;
    }

    public abstract void setViewModel(@Nullable RecordVModel viewModel);

    public static DrawerBaseBinding inflate(LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attach is false, so the returned root is detached and the caller
        // has to add it to a view tree.
        return (DrawerBaseBinding) inflateInternal(inflater, R.layout.activity_record, null, false, bindingComponent);
    }
}
