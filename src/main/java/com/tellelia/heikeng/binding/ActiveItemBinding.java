/*
 * Base binding for the item_chose_move row. It holds the add button, the image and the rounded
 * root, plus the ActiveList and ChoseMoveViewModel variables, whose setters the implementation
 * provides.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.viewmodel.ChoseMoveViewModel;

/**
 * Binding base for item_chose_move.
 */
public abstract class ActiveItemBinding extends ViewDataBinding {

    public final QMUIRoundButton butAdd;
    public final QMUIRadiusImageView itemImage;
    public final QMUIRoundLinearLayout rootLayout;
    public final View actionButton;
    public final View contentLayout;
    protected ActiveList mActiveList;
    protected ChoseMoveViewModel mViewModel;

    protected ActiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butAdd
        , QMUIRadiusImageView itemImage
        , QMUIRoundLinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butAdd = butAdd;
        this.itemImage = itemImage;
        this.rootLayout = rootLayout;
        // actionButton and contentLayout point to the same objects as butAdd and rootLayout. Code
        // that uses either name works on the same view, typed as a plain View.
        this.actionButton = butAdd;
        this.contentLayout = rootLayout;
    }

    public abstract void setActiveList(@Nullable ActiveList activeList);

    public abstract void setViewModel(@Nullable ChoseMoveViewModel viewModel);
}
