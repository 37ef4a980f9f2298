/*
 * Serves pages straight from the list passed in: the page count is its size, and getItem returns
 * the fragment at that index.
 */
package com.tellelia.heikeng.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public ImagePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the page on screen reaches the resumed state; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
