/*
 * Gives typed access to the views of the activity_active_list layout and holds its
 * ActiveListVModel. A subclass passes nineteen views to the constructor, which stores each one in
 * a named field. It then points nine more fields at those same objects, so both names reach one
 * widget. Both inflate methods build the binding from the layout resource; the one-argument form
 * passes the default binding component to the deprecated two-argument form.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ActiveListVModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityActiveListBinding extends ViewDataBinding {

    /**
     * Protected and never assigned in this class, so subclasses must set and read it.
     */
    protected ActiveListVModel viewModel;
    public final QMUIRoundButton primaryButton;
    public final QMUIRoundButton secondaryButton;
    public final DrawerLayout drawerLayout;
    public final DelEditText searchEdit;
    public final TextView titleView;
    public final FrameLayout contentFrame;
    public final TextView subtitleView;
    public final GridView gridView;
    public final ImageView iconImage;
    public final LinearLayout headerLayout;
    public final QMUIRoundLinearLayout firstCardLayout;
    public final QMUIRoundLinearLayout secondCardLayout;
    public final LinearLayout footerLayout;
    public final QMUIRoundLinearLayout thirdCardLayout;
    public final QMUIRoundLinearLayout fourthCardLayout;
    public final LinearLayout bottomLayout;
    public final RecyclerView listView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Every field from here down is an alias: the constructor gives it a view already stored
     * above, not an argument of its own.
     */
    public final ImageView imgShare;
    public final TextView flClear;
    public final TextView flToSearch;
    public final QMUIRoundLinearLayout llStartTime;
    public final QMUIRoundLinearLayout llEndTime;
    public final QMUIRoundLinearLayout llStartTimeTo;
    public final QMUIRoundLinearLayout llEndTimeTo;
    public final QMUIRoundButton butRelease;
    public final QMUIRoundButton butMatch;
    public final DelEditText editSearchEdit;

    /**
     * The views are matched by position, so a subclass must pass them in exactly this order.
     * baseIndex goes straight to ViewDataBinding.
     */
    protected ActivityActiveListBinding(Object bindingComponent, View root, int baseIndex,
            QMUIRoundButton primaryButton,
            QMUIRoundButton secondaryButton,
            DrawerLayout drawerLayout,
            DelEditText searchEdit,
            TextView titleView,
            FrameLayout contentFrame,
            TextView subtitleView,
            GridView gridView,
            ImageView iconImage,
            LinearLayout headerLayout,
            QMUIRoundLinearLayout firstCardLayout,
            QMUIRoundLinearLayout secondCardLayout,
            LinearLayout footerLayout,
            QMUIRoundLinearLayout thirdCardLayout,
            QMUIRoundLinearLayout fourthCardLayout,
            LinearLayout bottomLayout,
            RecyclerView listView,
            SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, baseIndex);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.drawerLayout = drawerLayout;
        this.searchEdit = searchEdit;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.subtitleView = subtitleView;
        this.gridView = gridView;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.firstCardLayout = firstCardLayout;
        this.secondCardLayout = secondCardLayout;
        this.footerLayout = footerLayout;
        this.thirdCardLayout = thirdCardLayout;
        this.fourthCardLayout = fourthCardLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        // imgShare, flClear and flToSearch are the icon, title and subtitle views, so text or
        // images set through either name show on the same widget.
        this.imgShare = iconImage;
        this.flClear = titleView;
        this.flToSearch = subtitleView;
        // The time fields do not follow card numbering: llStartTime is the third card, llEndTime
        // the first, llStartTimeTo the fourth and llEndTimeTo the second.
        this.llStartTime = thirdCardLayout;
        this.llEndTime = firstCardLayout;
        this.llStartTimeTo = fourthCardLayout;
        this.llEndTimeTo = secondCardLayout;
        // butRelease is the secondary button and butMatch the primary one. editSearchEdit and
        // searchEdit are one DelEditText, so a listener set on either name is set on the same
        // view.
        this.butRelease = secondaryButton;
        this.butMatch = primaryButton;
        this.editSearchEdit = searchEdit;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is detached. The
     * caller must place it, for example with setContentView.
     */
    @Deprecated
    public static ActivityActiveListBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityActiveListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_list, null, false, component);
    }

    /**
     * Preferred entry point. It delegates to the two-argument form with whatever component
     * DataBindingUtil holds as the default.
     */
    public static ActivityActiveListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
