/*
 * Shows orders in six tabbed pages that share one OrderSearchViewModel. Each page is a HostContext
 * fragment that gets an order-state filter and the current keyword as arguments. The "type" intent
 * extra can select the opening page. Tapping the search text posts the keyword on the RxBus tag
 * ORDER_SEARCH.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.heikeng.base.BaseBindingPagerActivity;
import com.tellelia.heikeng.binding.ActivityOrderListBinding;
import com.tellelia.heikeng.fragment.HostContext;
import com.tellelia.heikeng.viewmodel.OrderSearchViewModel;
import com.torverio.base.util.BundleBuilder;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.hwangjr.rxbus.RxBus;

public final class OrderListActivity extends BaseBindingPagerActivity<OrderSearchViewModel, ActivityOrderListBinding> {
    @Override
    public int getPageCount() {
        return 6;
    }

    @NotNull
    @Override
    public QMUITab[] createTabs(@NotNull QMUITabBuilder tabBuilder) {
        // One builder is reused, so each setText only affects the tab built right after it. Tab
        // order must match the page positions in getPageItem.
        QMUITab one = tabBuilder.setText("全部").build(this.context());
        QMUITab two = tabBuilder.setText("待付款").build(this.context());
        QMUITab three = tabBuilder.setText("待开始").build(this.context());
        QMUITab four = tabBuilder.setText("进行中").build(this.context());
        QMUITab five = tabBuilder.setText("待评论").build(this.context());
        QMUITab six = tabBuilder.setText("已完成").build(this.context());
        return new QMUITab[]{one, two, three, four, five, six};
    }

    @NotNull
    @Override
    public Fragment getPageItem(int position) {
        // Each page gets a new HostContext. The keyword "k" is read from the view model when the
        // page is created, so later edits reach it only through the ORDER_SEARCH post.
        Fragment fragment = new HostContext();
        switch(position) {
            case 0:
                // Position 0 passes an empty state. Positions 1 to 5 pass "0" to "4", one less
                // than the position.
                fragment.setArguments((new BundleBuilder()).putString("state", "").putString("k",this.getVm().getKeyword()).getBundle());
                break;
            case 1:
                fragment.setArguments((new BundleBuilder()).putString("state", "0").putString("k",this.getVm().getKeyword()).getBundle());
                break;
            case 2:
                fragment.setArguments((new BundleBuilder()).putString("state", "1").putString("k",this.getVm().getKeyword()).getBundle());
                break;
            case 3:
                fragment.setArguments((new BundleBuilder()).putString("state", "2").putString("k",this.getVm().getKeyword()).getBundle());
                break;
            case 4:
                fragment.setArguments((new BundleBuilder()).putString("state", "3").putString("k",this.getVm().getKeyword()).getBundle());
                break;
            case 5:
                fragment.setArguments((new BundleBuilder()).putString("state", "4").putString("k",this.getVm().getKeyword()).getBundle());
                break;
            default:
                // Any position outside 0..5 gets the same arguments as position 0.
                fragment.setArguments((new BundleBuilder()).putString("state", "").putString("k", this.getVm().getKeyword()).getBundle());
        }

        return fragment;
    }



    @Override
    public boolean isRxbus() {
        return true;
    }

    @NotNull
    @Override
    protected Class<OrderSearchViewModel> vmClass() {
        return OrderSearchViewModel.class;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = this.getIntent();
        Bundle extras;
        String type;
        // type stays null when there is no intent or no extras, and the empty check below then
        // skips tab selection.
        if (intent != null && (extras = intent.getExtras()) != null) {
            type = extras.getString("type");
        } else {
            type = null;
        }
        // The "type" extra picks the opening tab: "0" opens page 1, "2" opens page 3, "3" opens
        // page 4. Each value is checked with StringsKt.equals independently, so the last match wins. Other
        // values leave the default page.
        if (!TextUtils.isEmpty(type)) {
            if (StringsKt.equals(type, "0", false)) {
                this.getBinding().viewPager.setCurrentItem(1);
            }

            if (StringsKt.equals(type, "2", false)) {
                this.getBinding().viewPager.setCurrentItem(3);
            }

            if (StringsKt.equals(type, "3", false)) {
                this.getBinding().viewPager.setCurrentItem(4);
            }

        }
    }

    @Override
    public void listeners() {
        super.listeners();
        ImageView imgClose = this.getBinding().iconImage;

                final class OrderListCloseClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        finish();
                    }

                    OrderListCloseClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(imgClose, 200L, new OrderListCloseClick());

        // The binding field emptyText serves as the search trigger.
        TextView tvSearch = this.getBinding().emptyText;

                final class OrderSearchClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View)view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull View it) {
                        // Every subscriber on ORDER_SEARCH receives the view model's current
                        // keyword, which may be null or empty.
                        RxBus.get().post("ORDER_SEARCH", getVm().getKeyword());
                    }

                    OrderSearchClick() {
                        super(1);
                    }
                };
        ViewKtKt.onClick(tvSearch, 200L, new OrderSearchClick());
    }
    @NotNull
    @Override
    protected ActivityOrderListBinding binding() {
        return ActivityOrderListBinding.inflate(this.getLayoutInflater());
    }
    @Override
    public String title() {
        return null;
    }
}
