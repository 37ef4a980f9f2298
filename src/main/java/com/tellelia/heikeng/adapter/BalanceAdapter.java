/*
 * Shows AmountList entries in item_banlance rows bound to a shared BalanceViewModel. A tap on a
 * withdrawal row opens WithdListActivity. The click listener is re-set on each bind and routes
 * through the static openWithdrawDetail, which checks the entry's type and passes its order_id as
 * a bundle extra.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.activity.WithdListActivity;
import com.tellelia.heikeng.binding.AmountBinding;
import com.tellelia.heikeng.viewmodel.BalanceViewModel;
import com.tellelia.heikeng.model.AmountList;
import com.torverio.base.base.BAdapter;
import com.torverio.base.mvp.ContextView;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceAdapter extends BAdapter<AmountList, BaseDataBindingHolder<AmountBinding>> {

    private BalanceViewModel viewModel;

    public BalanceAdapter(BalanceViewModel vm) {
        super(R.layout.item_banlance);
        this.viewModel = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<AmountBinding> holder, AmountList item) {
        AmountBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
        if (binding != null) {
            binding.setAmount(item);
        }
        if (binding != null && binding.rootLayout != null) {
            // The lambda captures this bind's item, so a recycled row opens the entry it currently
            // shows.
            binding.rootLayout.setOnClickListener(view -> openWithdrawDetail(item, this, view));
        }
    }

    //打开详情页
    private static void openWithdrawDetail(AmountList item,  BalanceAdapter adapter, View view) {
        // Only entries whose type equals the withdrawal string open the detail screen. Any other
        // type, or a null one, makes the tap do nothing, because Intrinsics.areEqual compares null
        // without throwing.
        if (Intrinsics.areEqual(item.getType(), "提现")) {
            // The Context comes from the adapter's host view; null is passed when there is no host
            // view.
            ContextView hostView = adapter.getHostView();
            ActivityJumper.instance.startActivityWithBundle(hostView == null ? null : hostView.context(), WithdListActivity.class, new BundleBuilder().putString("order_id", item.getOrder_id()).getBundle());
        }

    }

}
