/*
 * Serves a fixed list of fragments as ViewPager pages. getCount uses the title array's length
 * while getItem indexes the fragment list, so the list needs at least as many entries as
 * classifty. With 3 titles and 2 fragments, page 2 throws IndexOutOfBoundsException.
 */
package com.velletra.mobile.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velletra.mobile.framents.BaseFragment;

import java.util.ArrayList;

public class ClassifyViewpagerAdapter extends FragmentPagerAdapter {

    String[] classifty;

    ArrayList<BaseFragment> baseFragments;

    public ClassifyViewpagerAdapter(@NonNull FragmentManager fm, String[] classifty, ArrayList<BaseFragment> baseFragment) {
        super(fm);
        this.classifty = classifty;
        this.baseFragments = baseFragment;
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
