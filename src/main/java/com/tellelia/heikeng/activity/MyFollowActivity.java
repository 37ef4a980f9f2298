/*
 * Shows a list screen whose view model receives the binding's container and emits positions
 * through its selected index. init observes that index with the activity as lifecycle owner and
 * removes each emitted position from the adapter. The adapter is built around the same view model.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.adapter.MyFollowAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.MyFollowBinding;
import com.tellelia.heikeng.viewmodel.MyFollowVModel;

/**关注列表
 *
 */
public final class MyFollowActivity extends BaseListActivity<MyFollowVModel, MyFollowAdapter, MyFollowBinding> {
    @Override
    public String title() {
        return "我的关注";
    }

    @Override
    protected Class<MyFollowVModel> vmClass() {
        return MyFollowVModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().setContainer(getBinding().container);
        // The observer is registered after super.init. Each emitted Integer goes straight to
        // removeAt, so it must be a position in the adapter's current data.
        getVm().getSelectedIndex().observe(this, integer -> removeItemAt(this, integer));
    }

    /**
     * Static helper that takes the activity explicitly and forwards the position to its adapter.
     */
    private static void removeItemAt(MyFollowActivity activity, Integer integer) {
        activity.adapter().removeAt(integer);
    }

    @Override
    protected MyFollowBinding binding() {
        return MyFollowBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyFollowAdapter initAdapter() {
        return new MyFollowAdapter(getVm());
    }

}
