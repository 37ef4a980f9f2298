/*
 * Shows one image taken from the "img" argument and placed in the view model's title LiveData.
 * When the image is tapped, it opens SiteDetailActivity for the stored site id.
 */
package com.tellelia.heikeng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellelia.heikeng.activity.SiteDetailActivity;
import com.tellelia.heikeng.base.BaseBindingFragment;
import com.tellelia.heikeng.binding.FishpondImageBinding;
import com.tellelia.heikeng.viewmodel.ListViewModel;

import com.torverio.base.util.ActivityJumper;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;

public final class FishpondImageFragment extends BaseBindingFragment<ListViewModel, FishpondImageBinding> {

    /**
     * This starts empty, but init overwrites it with the "id" argument. That value is null if
     * there are no arguments or no such key.
     */
    private String id = "";

    @Override
    protected Class<ListViewModel> vmClass() {
        return ListViewModel.class;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().getTitleLive().setValue(getArguments() == null ? null : getArguments().getString("img"));
        id = getArguments()==null?null:getArguments().getString("id");
    }

    /**
     * 添加事件
     */
    @Override
    public void listeners() {
        super.listeners();
        // The 200 ms value is passed to QMUI's onClick helper along with the handler. The lambda
        // returns Unit because the helper takes a Kotlin function.
        ViewKtKt.onClick(getBinding().img, 200L, it -> {
            Bundle bundle = new Bundle();
            // getSiteId is called on each tap, so a value set through setId after init is the one
            // that gets sent.
            bundle.putString("id", getSiteId());
            ActivityJumper.instance.startActivityWithBundle(getContext(), SiteDetailActivity.class, bundle);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected FishpondImageBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FishpondImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public String title() {
        return null;
    }

    public String getSiteId(){
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
