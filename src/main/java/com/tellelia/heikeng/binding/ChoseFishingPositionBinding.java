/*
 * Holds three views of activity_finish_position_chose (a QMUIRoundButton, an ImageView and a
 * RecyclerView) plus a ChoseFinishPositionViewModel reference that has no setter in this class.
 * The one-argument inflate forwards the default binding component to the two-argument form, which
 * inflates the layout unattached and casts it.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ChoseFinishPositionViewModel;

/**
 * Binding base for activity_finish_position_chose.
 */
public abstract class ChoseFishingPositionBinding extends ViewDataBinding {

    public final QMUIRoundButton butSubmit;
    public final ImageView imgDelete;
    public final RecyclerView recyclerView;
    protected ChoseFinishPositionViewModel viewModel;

    /**
     * The views are stored in the order given. The layout name differs from the class name, so
     * search for activity_finish_position_chose to find the layout resource.
     */
    protected ChoseFishingPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butSubmit
        , ImageView imgDelete
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butSubmit = butSubmit;
        this.imgDelete = imgDelete;
        this.recyclerView = recyclerView;
    }

    public static ChoseFishingPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoseFishingPositionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ChoseFishingPositionBinding) inflateInternal(inflater, R.layout.activity_finish_position_chose, null, false, bindingComponent);
    }
}
