/*
 * Base activity for pages that show fragments in a QMUIViewPager under a QMUITabSegment, both
 * found by fixed ids in the bound layout. In BaseActivity's init hook it first styles the tab
 * builder and adds the tabs from createTabs. It then installs a FragmentPagerAdapter that gets its
 * page count and pages from getPageCount and getPageItem, and links the segment to the pager.
 */
package com.torverio.base.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.torverio.base.IdRes;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

abstract public class TabPagerActivity<VM extends BViewModel<?>, B extends ViewDataBinding> extends BaseActivity<VM, B> {

    protected final QMUITabSegment tabs() {
        // Searches the view tree on every call. The layout must contain IdRes.tabs and
        // IdRes.view_pager views, or the setup below hits a null.
        return getBinding().getRoot().findViewById(IdRes.tabs);
    }

    protected final QMUIViewPager viewPager() {
        return getBinding().getRoot().findViewById(IdRes.view_pager);
    }

    public abstract int getPageCount();

    public abstract Fragment getPageItem(int index);

    public abstract QMUITab[] createTabs(QMUITabBuilder builder);

    private final void setupViewPager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public int getCount() {
                return TabPagerActivity.this.getPageCount();
            }

            @Override
            public Fragment getItem(int position) {
                // The adapter calls this when it first creates the page at a position, so
                // getPageItem should return a new fragment for that position.
                return TabPagerActivity.this.getPageItem(position);
            }
        };
        this.viewPager().setAdapter(adapter);
        this.tabs().setupWithViewPager(this.viewPager(), false);
    }

    private final void setupTabs() {
        this.tabs().setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(this.context(), 3), false, true));
        QMUITabBuilder builder = this.tabs().tabBuilder();
        builder.setDynamicChangeIconColor(false).setSelectColor(Color.parseColor("#0CA2FA")).setNormalColor(Color.parseColor("#302E2F")).setTypeface(
                Typeface.DEFAULT_BOLD,
                Typeface.DEFAULT).setAllowIconDrawOutside(false);
        // createTabs receives the styled builder. Its tabs are added in array order, before the
        // pager is linked.
        QMUITab[] tabArray = this.createTabs(builder);
        for (QMUITab item : tabArray) {
            this.tabs().addTab(item);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.setupTabs();
        this.setupViewPager();
    }
}
