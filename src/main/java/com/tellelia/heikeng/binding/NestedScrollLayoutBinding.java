/*
 * Base binding that exposes a single QMUIContinuousNestedScrollLayout and declares a
 * WeatherViewModel slot. It has no inflate helper or setter, so subclasses create the instance and
 * fill the view model.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.tellelia.heikeng.viewmodel.WeatherViewModel;

public abstract class NestedScrollLayoutBinding extends ViewDataBinding {

    public final QMUIContinuousNestedScrollLayout mScrollLayout;

    protected WeatherViewModel mViewModel;

    protected NestedScrollLayoutBinding(Object bindingComponent, View root, int localFieldCount,
        QMUIContinuousNestedScrollLayout scrollLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mScrollLayout = scrollLayout;
    }
}
