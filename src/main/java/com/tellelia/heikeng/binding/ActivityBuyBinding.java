/*
 * Holds the views of the activity_buy layout (a round button, a radius avatar image and a linear
 * layout) and leaves a UserInfoViewModel slot for the concrete binding. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, which returns the binding that data binding creates for that
 * layout.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.UserInfoViewModel;

public abstract class ActivityBuyBinding extends ViewDataBinding {

    public final QMUIRoundButton mButton;

    public final QMUIRadiusImageView mAvatar;

    public final LinearLayout mLayout;
    public final QMUIRadiusImageView avatarView;

    protected UserInfoViewModel mViewModel;

    protected ActivityBuyBinding(Object bindingComponent, View root, int localFieldCount,
        QMUIRoundButton button, QMUIRadiusImageView avatar, LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mAvatar = avatar;
        this.mLayout = layout;
        // avatarView is a second name for the same QMUIRadiusImageView object as mAvatar, not a
        // separate view, so changing either changes the same widget.
        this.avatarView = this.mAvatar;
    }

    public static ActivityBuyBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent with attachToParent false returns a root that is not yet attached, so the
        // caller must add it to its window or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy, null, false, component);
    }
}
