/*
 * Wraps the views of the activity_personnel layout. inflate builds the view tree and returns this
 * binding. Its constructor stores the view arguments, then points several extra fields at those
 * same views under second names, and finally looks up three buttons by id in the root. The view
 * model field is protected and has no setter here.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.tellelia.heikeng.viewmodel.PersonnelVModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityPersonnelBinding extends ViewDataBinding {

    public final AVLoadingIndicatorView loadingView;
    public final DrawerLayout drawerLayout;
    public final DelEditText searchEdit;
    public final ImageView iconImage;
    public final LinearLayout headerLayout;
    public final QMUILinearLayout contentLayout;
    public final QMUIRoundLinearLayout roundLayout;
    public final LinearLayout rowOneLayout;
    public final LinearLayout rowTwoLayout;
    public final LinearLayout rowThreeLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final QMUIRoundButton buttonOne;
    public final QMUIRoundButton buttonTwo;
    public final QMUIRoundButton buttonThree;
    public final QMUIRoundButton buttonFour;
    public final TextView titleText;
    public final TextView countText;
    /**
     * tvSearch, flExport, flToSearch, llChoseSort, imgBack and butReserve are second names for
     * views that other fields already hold. Both names refer to one widget, so a change made
     * through either affects the same view.
     */
    public final TextView tvSearch;
    public final TextView flExport;
    public final TextView flToSearch;
    public final QMUIRoundLinearLayout llChoseSort;
    public final ImageView imgBack;
    public final QMUIRoundButton butReserve;
    /**
     * These three buttons are found by id in the root and are null if the tree has no view with
     * that id.
     */
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butSettle;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butComment;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butZhanbao;
    protected PersonnelVModel viewModel;

    /**
     * Argument order differs from field order: loadingView comes first, then the four buttons,
     * then drawerLayout. Swapping two arguments of the same type would compile but bind the wrong
     * view.
     */
    protected ActivityPersonnelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AVLoadingIndicatorView loadingView
        , QMUIRoundButton buttonOne
        , QMUIRoundButton buttonTwo
        , QMUIRoundButton buttonThree
        , QMUIRoundButton buttonFour
        , DrawerLayout drawerLayout
        , DelEditText searchEdit
        , TextView titleText
        , TextView countText
        , ImageView iconImage
        , LinearLayout headerLayout
        , QMUILinearLayout contentLayout
        , QMUIRoundLinearLayout roundLayout
        , LinearLayout rowOneLayout
        , LinearLayout rowTwoLayout
        , LinearLayout rowThreeLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView firstText
        , TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.drawerLayout = drawerLayout;
        this.searchEdit = searchEdit;
        this.titleText = titleText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.roundLayout = roundLayout;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        // Each alias copies a constructor argument rather than making a new view. For example,
        // flExport and titleText both hold the titleText argument, imgBack holds iconImage, and
        // butReserve holds buttonTwo.
        this.tvSearch = secondText;
        this.flExport = titleText;
        this.flToSearch = countText;
        this.llChoseSort = roundLayout;
        this.imgBack = iconImage;
        this.butReserve = buttonTwo;
        // The lookups run on the _root passed in, after the other fields are set. findViewById
        // yields null for a missing id.
        this.butSettle = _root.findViewById(R.id.but_settle);
        this.butComment = _root.findViewById(R.id.but_comment);
        this.butZhanbao = _root.findViewById(R.id.but_zhanbao);
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The binding class representing the inflated view
    */
    public static ActivityPersonnelBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @param bindingComponent DataBindingComponent
     * @return The binding class representing the inflated view
     * @deprecated use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    public static ActivityPersonnelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view group.
        return (ActivityPersonnelBinding)inflateInternal(inflater, R.layout.activity_personnel, null, false, bindingComponent);
    }

}
