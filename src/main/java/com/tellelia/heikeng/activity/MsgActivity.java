/*
 * Declares a list screen titled from the R.string.msg resource, with an adapter built around its
 * MsgViewModel and isRxbus returning true. Loading and display are left to BaseListActivity.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.adapter.MsgAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityMsgBinding;
import com.tellelia.heikeng.viewmodel.MsgViewModel;

public final class MsgActivity extends BaseListActivity<MsgViewModel, MsgAdapter, ActivityMsgBinding> {


    @Override
    protected Class<MsgViewModel> vmClass() {
        return MsgViewModel.class;
    }

    @Override
    public String title() {
        // getString resolves the resource when called, so the title follows the current locale.
        return getString(R.string.msg);
    }

    @Override
    protected ActivityMsgBinding binding() {
        return ActivityMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    public MsgAdapter initAdapter() {
        return new MsgAdapter(getVm());
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

}
