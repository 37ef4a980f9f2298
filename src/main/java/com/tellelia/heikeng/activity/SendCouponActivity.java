/*
 * Shows a three-tab pager of coupon lists, with an add action in the title bar. createTabs and
 * getPageCount both give three pages. getPageItem builds a new CouponListFragment for each
 * position, with a status code and the view model's last keyword as arguments. The blue right-hand
 * text "添加" (add) opens AddCouponActivity.
 */
package com.tellelia.heikeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.heikeng.base.BaseBindingPagerActivity;
import com.tellelia.heikeng.binding.ActivityCouponBinding;
import com.tellelia.heikeng.fragment.CouponListFragment;
import com.tellelia.heikeng.viewmodel.SearchViewModel;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;
import com.torverio.base.widget.TitleBar;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendCouponActivity extends BaseBindingPagerActivity<SearchViewModel, ActivityCouponBinding> {
    @Override
    public QMUITab[] createTabs(QMUITabBuilder qMUITabBuilder) {
        Intrinsics.checkNotNullParameter(qMUITabBuilder, "tabBuilder");
        // One builder is reused, so each setText replaces the text before its build; the tabs read
        // all, not issued and issued.
        QMUITab build = qMUITabBuilder.setText("全部").build(context());
        QMUITab build2 = qMUITabBuilder.setText("未发放").build(context());
        QMUITab build3 = qMUITabBuilder.setText("已发放").build(context());
        Intrinsics.checkNotNullExpressionValue(build, "one");
        Intrinsics.checkNotNullExpressionValue(build2, "two");
        Intrinsics.checkNotNullExpressionValue(build3, "three");
        return new QMUITab[]{build, build2, build3};
    }

    @Override
    public int getPageCount() {
        // This stays equal to the three tabs from createTabs, so each tab has a page.
        return 3;
    }

    @Override
    public Fragment getPageItem(int i) {
        // Position maps to the status argument: 0 gives "0", 1 gives "2" and 2 gives "1". Each of
        // these also passes "k" from getLastKeyword as read at the moment the page is built.
        Fragment fragment = new CouponListFragment();
        if (i == 0) {
            fragment.setArguments(new BundleBuilder().putString("status", "0").putString("k", getVm().getLastKeyword()).getBundle());
        } else if (i != 1) {
            if (i != 2) {
                fragment.setArguments(new BundleBuilder().putString("state", "0").putString("k", getVm().getLastKeyword()).getBundle());
            } else {
                fragment.setArguments(new BundleBuilder().putString("status", "1").putString("k", getVm().getLastKeyword()).getBundle());
            }
        } else {
            fragment.setArguments(new BundleBuilder().putString("status", "2").putString("k", getVm().getLastKeyword()).getBundle());
        }
        return fragment;
    }

    @Override
    public String title() {
        // The title reads "issue vouchers".
        return "发放抵用劵";
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        TitleBar titleBarView = titleBar();
        TextView tvRight = titleBarView == null ? null : titleBarView.getTvRight();
        if (tvRight != null) {
            // The right text reads "add" and is set blue.
            tvRight.setText("添加");
        }
        TitleBar titleBarView2 = titleBar();
        if (!(titleBarView2 == null || (tvRight = titleBarView2.getTvRight()) == null)) {
            tvRight.setTextColor(Color.parseColor("#0CA2FA"));
        }
    }

    @Override
    public void listeners() {
        super.listeners();
        TitleBar titleBarView = titleBar();
        TextView tvRight = titleBarView == null ? null : titleBarView.getTvRight();
        if (tvRight != null) {
            final class AddClick extends Lambda<Unit> implements Function1<View, Unit> {
                AddClick() {
                    super(1);
                }

                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Opens AddCouponActivity through ActivityJumper with this activity's context,
                    // and no result is awaited here.
                    ActivityJumper.startActivity(SendCouponActivity.this.context(), AddCouponActivity.class);
                    return Unit.INSTANCE;
                }
            }
            ViewKtKt.onClick(tvRight, 200L, new AddClick());
        }
    }

    @Override
    protected ActivityCouponBinding binding() {
        ActivityCouponBinding inflate = ActivityCouponBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected Class<SearchViewModel> vmClass() {
        return SearchViewModel.class;
    }
}
