/*
 * Wraps the views of the fragment_home_site layout. inflate builds the view tree and returns this
 * binding. Its constructor stores the views passed in and then gives five of the text views a
 * second field name. The view model field is protected and has no setter here.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HomeSiteViewModel;

public abstract class FragmentHomeSiteBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    /**
     * Second names for text views already held above: tvHumidity is textThree, tvPressure is
     * textFive, tvTem is textSix, tvWeather is textSeven and tvMyFish is textFour. textOne and
     * textTwo have no second name.
     */
    public final TextView tvHumidity;
    public final TextView tvPressure;
    public final TextView tvTem;
    public final TextView tvWeather;
    public final TextView tvMyFish;
    protected HomeSiteViewModel viewModel;

    /**
     * The order of the view arguments fixes which widget each field gets. Swapping two TextView
     * arguments would compile but also move every alias that copies them.
     */
    protected FragmentHomeSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
        , TextView textFive
        , TextView textSix
        , TextView textSeven
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        // Each alias copies the same argument as its counterpart, so both fields hold one widget
        // and an update through either shows on the same view.
        this.tvHumidity = textThree;
        this.tvPressure = textFive;
        this.tvTem = textSix;
        this.tvWeather = textSeven;
        this.tvMyFish = textFour;
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The binding class representing the inflated view
    */
    public static FragmentHomeSiteBinding inflate(LayoutInflater inflater) {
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
    public static FragmentHomeSiteBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller must add the returned root to
        // a view group.
        return (FragmentHomeSiteBinding)inflateInternal(inflater, R.layout.fragment_home_site, null, false, bindingComponent);
    }

}
