/*
 * Declares the bindable surface of one applicant row: an action button, an avatar, a content
 * layout, the ApplyUser shown and an ApplyMoveViewModel. Subclasses implement the two abstract
 * setters, and no inflate method is declared here.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.model.ApplyUser;
import com.tellelia.heikeng.viewmodel.ApplyMoveViewModel;

public abstract class ApplyUserItemBinding extends ViewDataBinding {

    protected ApplyMoveViewModel viewModel;
    protected ApplyUser applyUser;
    public final QMUIRoundButton actionButton;
    public final QMUIRadiusImageView avatarView;
    public final LinearLayout contentLayout;

    protected ApplyUserItemBinding(Object bindingComponent, View root, int baseIndex,
            QMUIRoundButton actionButton,
            QMUIRadiusImageView avatarView,
            LinearLayout contentLayout) {
        super(bindingComponent, root, baseIndex);
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
    }

    /**
     * Abstract, so each concrete row binding decides how a new user reaches its views.
     */
    public abstract void setApplyUser(ApplyUser user);

    public abstract void setViewModel(ApplyMoveViewModel viewModel);
}
