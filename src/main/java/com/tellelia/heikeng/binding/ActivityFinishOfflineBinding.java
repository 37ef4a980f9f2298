/*
 * Binds the activity_finish_offline layout: a loading indicator, two round buttons, a container, a
 * panel, two lists and a title, plus a PositionViewModel. The constructor stores the eight views
 * and reuses three of them under the names butClear, butAdd and ll. inflate builds the layout
 * detached from any parent, defaulting the binding component when none is given.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.PositionViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityFinishOfflineBinding extends ViewDataBinding {

    protected PositionViewModel viewModel;
    public final AVLoadingIndicatorView loadingView;
    public final QMUIRoundButton primaryButton;
    public final QMUIRoundButton secondaryButton;
    public final LinearLayout container;
    public final QMUILinearLayout panelLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final TextView titleView;
    /**
     * The three aliases below take no constructor arguments; each one refers to a view already
     * held in a field above.
     */
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butClear;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butAdd;
    public final android.widget.LinearLayout ll;

    protected ActivityFinishOfflineBinding(Object bindingComponent, View root, int baseIndex,
            AVLoadingIndicatorView loadingView,
            QMUIRoundButton primaryButton,
            QMUIRoundButton secondaryButton,
            LinearLayout container,
            QMUILinearLayout panelLayout,
            RecyclerView recyclerView,
            RecyclerView secondRecyclerView,
            TextView titleView) {
        super(bindingComponent, root, baseIndex);
        this.loadingView = loadingView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleView = titleView;
        // butClear is the same button as secondaryButton and butAdd the same as primaryButton, so
        // a click listener set through one name is set on the other.
        this.butClear = secondaryButton;
        this.butAdd = primaryButton;
        // ll and container are one LinearLayout.
        this.ll = container;
    }

    /**
     * The null parent means the root's layout parameters are not resolved against any container,
     * and the root is returned unattached.
     */
    @Deprecated
    public static ActivityFinishOfflineBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityFinishOfflineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_finish_offline, null, false, component);
    }

    public static ActivityFinishOfflineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
