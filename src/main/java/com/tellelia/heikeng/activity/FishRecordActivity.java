/*
 * Declares a list screen with a fixed title that relies entirely on BaseListActivity. It supplies
 * only the view model class, an adapter built around that view model, and the inflated binding. It
 * adds no listeners or result handling of its own.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.adapter.FishRecordAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityFishRecordBinding;
import com.tellelia.heikeng.viewmodel.FishRecordViewModel;

/**回鱼记录
 *
 */
public final class FishRecordActivity extends BaseListActivity<FishRecordViewModel, FishRecordAdapter, ActivityFishRecordBinding> {
    @Override
    public String title() {
        return "回鱼记录";
    }

    @Override
    protected Class<FishRecordViewModel> vmClass() {
        return FishRecordViewModel.class;
    }

    @Override
    public FishRecordAdapter initAdapter() {
        return new FishRecordAdapter(getVm());
    }

    @Override
    protected ActivityFishRecordBinding binding() {
        return ActivityFishRecordBinding.inflate(getLayoutInflater());
    }
}
