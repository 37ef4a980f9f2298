/*
 * Binds OpinionViewModel to the OpinionBinding layout through BaseActivity, with a fixed title.
 * init only delegates to super, and this class adds no listeners or result handling.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.OpinionBinding;
import com.tellelia.heikeng.viewmodel.OpinionViewModel;

/**意见建议
 *
 */
public final class OpinionActivity extends BaseActivity<OpinionViewModel, OpinionBinding> {


    @Override
    public String title() {
        return "意见反馈";
    }

    @Override
    protected Class<OpinionViewModel> vmClass() {
        return OpinionViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected OpinionBinding binding() {
        return OpinionBinding.inflate(getLayoutInflater());
    }

}
