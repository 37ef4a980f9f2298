/*
 * Shows a single image whose string comes from the "img" argument and is stored in the view
 * model's title LiveData. It has no title and no click handling.
 */
package com.tellelia.heikeng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellelia.heikeng.base.BaseBindingFragment;
import com.tellelia.heikeng.binding.ImageBinding;
import com.tellelia.heikeng.viewmodel.ListViewModel;

public final class ImageFragment extends BaseBindingFragment<ListViewModel, ImageBinding> {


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
        // This is null when the fragment was created without arguments or without an "img" entry.
        getVm().getTitleLive().setValue(getArguments() == null ? null : getArguments().getString("img"));
    }

    @Override
    protected ImageBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ImageBinding.inflate(getLayoutInflater());
    }
    @Override
    public String title() {
        return null;
    }
}
