/*
 * Bottom tab bar built on a RecyclerView: tabs are shown in one row of a grid, and a click selects
 * a tab, swaps the visible fragment in the hosting activity and notifies a listener. Callers add
 * tabs with addTab, usually built from copyTabBuilder. They must then call setupMenu before
 * selectTab, because the grid's column count is fixed from the tab count at that point.
 * selectedIndex and previousIndex track the current and the last requested index.
 */
package com.torverio.base.widget.tablayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torverio.base.DimenIds;
import com.torverio.base.IdRes;
import com.torverio.base.StyleableRes;

import java.util.ArrayList;


public class TabLayout extends RecyclerView implements OnItemClickListener {

    private Context context;

    private ArrayList<TabItem> tabs = new ArrayList<>();

    private TabItemBuilder tabBuilder;

    private int selectedIndex = 0;
    private int previousIndex = 0;
    private MainMenuAdapter menuAdapter;
    private GridLayoutManager gridLayoutManager;


    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setHasFixedSize(true);
        // Size fallbacks chain: tabSize defaults to a dimension resource, tabWidth to tabSize, and
        // tabHeight to tabWidth. Setting only tabSize to 48dp therefore gives 48dp by 48dp tabs.
        TypedArray styles = context.obtainStyledAttributes(attrs, StyleableRes.TabLayout, defStyleAttr, 0);
        int dp48 = styles.getDimensionPixelSize(StyleableRes.TabLayout_tabSize, getResources().getDimensionPixelSize(DimenIds.dimenId));
        int tabWidth = styles.getDimensionPixelSize(StyleableRes.TabLayout_tabWidth, dp48);
        int tabHeight = styles.getDimensionPixelSize(StyleableRes.TabLayout_tabHeight, tabWidth);
        tabBuilder = new TabItemBuilder(context)
                .setSize(tabWidth, tabHeight)
                .setIndicatorColor(styles.getInt(StyleableRes.TabLayout_indicatorColor, 0));
        // Returns the TypedArray to the framework, so every attribute has to be read before this
        // point.
        styles.recycle();

        menuAdapter = new MainMenuAdapter();
        setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }


    public TabLayout addTab(TabItem item) {
        this.tabs.add(item);
        return this;
    }

    public void setupMenu() {
        // One span per tab puts every tab in a single row. With no tabs added the span count is 0,
        // which GridLayoutManager rejects with an exception.
        gridLayoutManager = new GridLayoutManager(getContext(), tabs.size());
        this.setLayoutManager(gridLayoutManager);
        menuAdapter.setList(tabs);
    }

    public void selectTab(int index) {
        previousIndex = selectedIndex;
        // Both indexes change before the range check, so an index of tabs.size() or more still
        // updates them but changes no fragments.
        selectedIndex = index;

        if (index >= tabs.size()) {
            return;
        }

        // Requires the view's context to be a FragmentActivity. Each tab's fragment is tracked by
        // the tag tab_ plus its index, so later selections find it and show or hide it instead of
        // adding it again.
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        for (int i = 0; i < tabs.size(); i++) {
            TabItem item = tabs.get(i);
            Fragment fragment = fragmentManager.findFragmentByTag("tab_" + i);
            if (index == i) {
                item.setSelected(true);
                if (fragment == null) {
                    fragment = item.fragment;
                    fragmentTransaction.add(IdRes.fragment_container, fragment, "tab_" + index);
                } else {
                    fragmentTransaction.show(fragment);
                }
            } else {
                item.setSelected(false);
                if (fragment == null) continue;
                fragmentTransaction.hide(fragment);
            }
        }

        // The hide, show and add steps take effect together when the fragment manager runs the
        // committed transaction.
        fragmentTransaction.commit();
    }

    public TabItemBuilder copyTabBuilder() {
        return new TabItemBuilder(tabBuilder);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectTab(position);

        switch (position) {
            case 0:
                ((Activity) context).getWindow().setStatusBarColor(Color.parseColor("#00000000"));
                break;

            case 1:
                ((Activity) context).getWindow().setStatusBarColor(Color.parseColor("#00000000"));

                break;
            case 2:
                ((Activity) context).getWindow().setStatusBarColor(Color.parseColor("#00000000"));

                break;
            case 3:
                ((Activity) context).getWindow().setStatusBarColor(Color.parseColor("#00000000"));

                break;
            default:
                break;

        }

        if(listener != null){
            // The listener always receives "1", whatever position was clicked.
            listener.onTabSelected("1");
        }
    }

    //监听器
    private OnTabSelectListener listener = null;

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

}
