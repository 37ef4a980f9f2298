/*
 * Holds the views and two bound variables of a layout whose concrete subclass supplies them.
 * Callers reach the views through the public final fields and pass data through setPresenter and
 * setActiveList, which subclasses must implement. The constructor stores every view once, so a
 * binding keeps the same view objects for its whole life.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.viewmodel.ActiveListVModel;

public abstract class ActiveListBinding extends ViewDataBinding {

    public final GridView gridView;
    public final ImageView avatarImage;
    public final QMUIRoundLinearLayout roundLayout;
    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    public final QMUIRoundButton actionButton;
    public final ImageView closeImage;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    /**
     * Protected and non-final, so only this class and its subclasses assign it; it and activeList
     * start null until their setters run.
     */
    protected ActiveListVModel presenter;
    protected ActiveList activeList;

    /**
     * Bind the presenter variable in the binding class.
     * @param presenter the variable value to set
     */
    public abstract void setPresenter(ActiveListVModel presenter);
    /**
     * Bind the activeList variable in the binding class.
     * @param activeList the variable value to set
     */
    public abstract void setActiveList(ActiveList activeList);

    /**
     * The super call must come first. It gives ViewDataBinding the binding component, the root
     * view and the count of observed local fields. Only then are the view references stored.
     */
    protected ActiveListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridView
        , ImageView avatarImage
        , QMUIRoundLinearLayout roundLayout
        , LinearLayout containerLayout
        , ImageView iconImage
        , QMUIRoundButton actionButton
        , ImageView closeImage
        , LinearLayout footerLayout
        , TextView titleText
        ) {
        // The view fields are final, so each must be assigned exactly once here and can never be
        // swapped for another view later.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.avatarImage = avatarImage;
        this.roundLayout = roundLayout;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
