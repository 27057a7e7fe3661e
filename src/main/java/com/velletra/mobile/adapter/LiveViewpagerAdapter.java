/*
 * Serves a fixed set of fragments to a ViewPager, one page for each entry of classifty. getCount
 * uses the length of the title array while getItem indexes the fragment list, so the list must
 * hold at least as many fragments as there are titles, paired by position.
 */
package com.velletra.mobile.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velletra.mobile.framents.BaseFragment;

import java.util.ArrayList;

public class LiveViewpagerAdapter extends FragmentPagerAdapter {

    String[] classifty;
    ArrayList<BaseFragment> baseFragments;

    public LiveViewpagerAdapter(@NonNull FragmentManager fm, String[] classifty, ArrayList<BaseFragment> baseFragments) {
        super(fm);
        this.classifty = classifty;
        this.baseFragments = baseFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return baseFragments.get(position);
    }

    @Override
    public int getCount() {
        return classifty.length;
    }



}
