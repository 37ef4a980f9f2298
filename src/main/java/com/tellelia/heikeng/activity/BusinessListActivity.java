/*
 * Detail list screen that reads the "id" extra into the view model's keyword and shows the results
 * with BusinessListAdapter, which receives the same view model.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tellelia.heikeng.adapter.BusinessListAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.BusinessListBinding;
import com.tellelia.heikeng.viewmodel.BusinessListVModel;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessListActivity extends BaseListActivity<BusinessListVModel, BusinessListAdapter, BusinessListBinding> {
    @Override
    public void __before() {
        super.__before();
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A null Intent, missing extras or a missing "id" all leave the keyword null; the extra
        // named "id" is the value the view model stores as its keyword.
        getVm().setKeyword(extras != null ? extras.getString("id") : null);
    }

    @Override
    public BusinessListAdapter initAdapter() {
        return new BusinessListAdapter(getVm());
    }

    @Override
    public String title() {
        return "详情";
    }

    @Override
    protected Class<BusinessListVModel> vmClass() {
        return BusinessListVModel.class;
    }

    @Override
    protected BusinessListBinding binding() {
        BusinessListBinding inflate = BusinessListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
