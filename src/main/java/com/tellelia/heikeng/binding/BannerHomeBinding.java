/*
 * Holds the views of a home screen: an AppBarLayout, a BGABanner, a grid, a horizontal scroller,
 * an icon, a content layout, a RecyclerView with a SwipeRefreshLayout, and a title. It also holds
 * a HomeSpaceVModel. The constructor only stores the nine views in the order given. No aliases,
 * setters or inflate methods are declared.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.heikeng.viewmodel.HomeSpaceVModel;

public abstract class BannerHomeBinding extends ViewDataBinding {

    protected HomeSpaceVModel viewModel;
    public final AppBarLayout appBarLayout;
    public final BGABanner banner;
    public final GridView gridView;
    public final HorizontalScrollView scrollView;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleView;

    /**
     * Each view is stored without a null check, so a view the caller passes as null leaves its
     * field null.
     */
    protected BannerHomeBinding(Object bindingComponent, View root, int baseIndex,
            AppBarLayout appBarLayout,
            BGABanner banner,
            GridView gridView,
            HorizontalScrollView scrollView,
            ImageView iconImage,
            LinearLayout contentLayout,
            RecyclerView listView,
            SwipeRefreshLayout swipeRefresh,
            TextView titleView) {
        super(bindingComponent, root, baseIndex);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.gridView = gridView;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
    }
}
