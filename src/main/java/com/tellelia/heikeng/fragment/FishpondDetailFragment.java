/*
 * Shows one fish pond that arrives as JSON under the "bean" argument. The JSON is decoded into the
 * view model's pond LiveData, and each of the pond's image strings becomes a FishpondImageFragment
 * page in a pager. Tapping the owner area opens SiteDetailActivity. Both the image pages and the
 * owner click carry the pond's k_id as "id".
 */
package com.tellelia.heikeng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tellelia.heikeng.activity.SiteDetailActivity;
import com.tellelia.heikeng.adapter.ImagePagerAdapter;
import com.tellelia.heikeng.base.BaseBindingFragment;
import com.tellelia.heikeng.binding.OwnerImgBinding;
import com.tellelia.heikeng.model.FishpondBean;
import com.tellelia.heikeng.viewmodel.FishpondViewModel;

import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;

import java.util.ArrayList;

public final class FishpondDetailFragment extends BaseBindingFragment<FishpondViewModel, OwnerImgBinding> {

    @Override
    protected Class<FishpondViewModel> vmClass() {
        return FishpondViewModel.class;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String beanJson = getArguments()==null?null:getArguments().getString("bean");
        // Gson returns null for a null JSON string, so a missing argument leaves the LiveData
        // value null and skips the pager setup below.
        getVm().getPondLive().setValue(new Gson().fromJson(beanJson, FishpondBean.class));

        if (getVm().getPondLive().getValue() != null && getVm().getPondLive().getValue().getImages() != null) {
            final ArrayList<Fragment> fragments = new ArrayList<>();
            for (String img : getVm().getPondLive().getValue().getImages()) {
                final FishpondImageFragment imageFragment = new FishpondImageFragment();
                // Each page gets its image and the pond id as arguments rather than constructor
                // values, so they are restored when the fragment is recreated.
                imageFragment.setArguments(new BundleBuilder().putString("img", img).putString("id",getVm().getPondLive().getValue()==null?null:getVm().getPondLive().getValue().getK_id()).getBundle());
                fragments.add(imageFragment);
            }

            final ImagePagerAdapter adapter = new ImagePagerAdapter(getChildFragmentManager(), fragments);
            getBinding().imagePager.setAdapter(adapter);
            getBinding().imagePager.setPageMargin(20);
            // The offscreen limit equals the image count, so the pager keeps every page once
            // created instead of destroying pages as they leave the screen.
            getBinding().imagePager.setOffscreenPageLimit(fragments.size());
        }

    }

    /**
     * 添加事件
     */
    @Override
    public void listeners() {
        super.listeners();
        ViewKtKt.onClick(getBinding().ownerLayout, 200L, it -> {
            Bundle bundle = new Bundle();
            // The id is read at click time, so it reflects whatever pond the LiveData holds then.
            // It is null if no pond was decoded.
            bundle.putString("id", getVm().getPondLive().getValue()==null?null:getVm().getPondLive().getValue().getK_id());
            ActivityJumper.instance.startActivityWithBundle(getContext(), SiteDetailActivity.class, bundle);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected OwnerImgBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return OwnerImgBinding.inflate(getLayoutInflater());
    }

    @Override
    public String title() {
        return null;
    }

}
