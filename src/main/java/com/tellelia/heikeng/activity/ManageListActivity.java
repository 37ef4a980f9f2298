/*
 * Shows a list screen whose title reflects the total in each list response. onListReceive first
 * lets the base class handle the response, then rewrites the title text. The title is the plain
 * label when total() is 0 and the label with the count otherwise.
 */
package com.tellelia.heikeng.activity;

import com.tellelia.heikeng.adapter.ManageListAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ManageListBinding;
import com.tellelia.heikeng.viewmodel.ManageListViewModel;
import com.torverio.base.net.ApiResult;

/**
 * 经营数据列表
 */
public final class ManageListActivity extends BaseListActivity<ManageListViewModel, ManageListAdapter, ManageListBinding> {
    @Override
    public String title() {
        return "经营数据";
    }

    @Override
    protected Class<ManageListViewModel> vmClass() {
        return ManageListViewModel.class;
    }

    @Override
    public ManageListAdapter initAdapter() {
        return new ManageListAdapter(getVm());
    }

    @Override
    public void onListReceive(ApiResult<?> res) {
        super.onListReceive(res);
        // For example, a total() of 12 gives "经营数据(12条)", and 0 gives the bare label. res is
        // dereferenced without a check, and both branches skip the update when the title bar or
        // its title view is null.
        if(res.total()==0){
            if(titleBar()!=null&&titleBar().getTvTitle()!=null){
                titleBar().getTvTitle().setText("经营数据");
            }
        }else{
            if(titleBar()!=null&&titleBar().getTvTitle()!=null){
                titleBar().getTvTitle().setText("经营数据("+res.total()+"条)");
            }
        }
    }

    @Override
    protected ManageListBinding binding() {
        return ManageListBinding.inflate(getLayoutInflater());
    }
}
