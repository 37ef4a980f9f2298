/*
 * Declares the base binding for the settings screen. It holds a button and two layouts supplied by
 * a subclass, plus a SettingVModel variable. inflateView passes the default data-binding component
 * to inflateViewInternal, which inflates activity_setting with no parent and without attaching it.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.SettingVModel;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton settingButton;
    @NonNull
    public final LinearLayout settingLayout;
    @NonNull
    public final LinearLayout logoutLayout;

    @Bindable
    protected SettingVModel mViewModel;

    /**
     * The order is button, settings layout, logout layout. The two layouts share a type, so
     * swapping them would still compile.
     */
    protected SettingBinding(Object component, View view, int fieldCount, QMUIRoundButton settingButtonButton, LinearLayout settingLayout, LinearLayout logoutLayout) {
        super(component, view, fieldCount);
        this.settingButton = settingButtonButton;
        this.settingLayout = settingLayout;
        this.logoutLayout = logoutLayout;
    }

    public static SettingBinding inflateView(LayoutInflater inflater) {
        return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingBinding inflateViewInternal(LayoutInflater inflater, Object component) {
        return inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

}
