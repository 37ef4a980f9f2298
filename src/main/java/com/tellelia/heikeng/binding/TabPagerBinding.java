/*
 * Declares a base binding that holds a container, a title text, a tab segment and a view pager
 * passed in by a subclass. It has no variables and no inflate helpers.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final QMUITabSegment tabSegment;
    @NonNull
    public final QMUIViewPager viewPager;

    /**
     * The parameter order (container, tab segment, title, pager) differs from the field order, and
     * callers must follow the parameters.
     */
    protected TabPagerBinding(Object component, View view, int fieldCount, FrameLayout container, QMUITabSegment tabSegment, TextView titleText, QMUIViewPager viewPager) {
        super(component, view, fieldCount);
        this.container = container;
        this.tabSegment = tabSegment;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
