/*
 * Coupon list screen with four tabs, each backed by a new CouponListFragment. The pager asks for
 * pages by position, and getPageItem turns that position into a status code. It passes the code,
 * together with the view model's last search keyword under "k", as the fragment's arguments.
 */
package com.tellelia.heikeng.activity;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.heikeng.base.BaseBindingPagerActivity;
import com.tellelia.heikeng.binding.ActivityCouponBinding;
import com.tellelia.heikeng.fragment.CouponListFragment;
import com.tellelia.heikeng.viewmodel.SearchViewModel;
import com.torverio.base.util.BundleBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class CouponActivity extends BaseBindingPagerActivity<SearchViewModel, ActivityCouponBinding> {

    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        Intrinsics.checkNotNullParameter(tabBuilder, "tabBuilder");
        QMUITab one = tabBuilder.setText("全部").build(context());
        QMUITab two = tabBuilder.setText("未使用").build(context());
        QMUITab three = tabBuilder.setText("已使用").build(context());
        QMUITab four = tabBuilder.setText("已失效").build(context());
        return new QMUITab[]{one, two, three, four};
    }

    @Override
    public int getPageCount() {
        // Must match the four tabs returned by createTabs.
        return 4;
    }

    @Override

    public Fragment getPageItem(int position) {
        Fragment fragment = new CouponListFragment();
        // Position to status: 0 gives "0", 1 gives "1", 2 gives "2" and 3 gives "9", so the last
        // tab does not simply use its index.
        switch (position) {
            case 0:
                // The keyword is read when the page is created, so a page built earlier keeps the
                // keyword of that moment.
                fragment.setArguments(new BundleBuilder().putString("status", "0").putString("k", getVm().getLastKeyword()).getBundle());
                break;
            case 1:
                fragment.setArguments(new BundleBuilder().putString("status", "1").putString("k", getVm().getLastKeyword()).getBundle());
                break;
            case 2:
                fragment.setArguments(new BundleBuilder().putString("status", "2").putString("k", getVm().getLastKeyword()).getBundle());
                break;
            case 3:
                fragment.setArguments(new BundleBuilder().putString("status", "9").putString("k", getVm().getLastKeyword()).getBundle());
                break;
            default:
                fragment.setArguments(new BundleBuilder().putString("state", "0").putString("k", getVm().getLastKeyword()).getBundle());
                break;
        }

        return fragment;
    }


    @Override
    public String title() {
        return "抵用劵";
    }

    @Override
    protected Class<SearchViewModel> vmClass() {
        return SearchViewModel.class;
    }

    @Override
    protected ActivityCouponBinding binding() {

        ActivityCouponBinding inflate = ActivityCouponBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

}
