/*
 * Serves a fixed list of CouponCenterFragment pages to a ViewPager. getCount comes from the title
 * array but getItem indexes the fragment list, so with 4 titles and 3 fragments, page 3 throws
 * IndexOutOfBoundsException.
 */
package com.velletra.mobile.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velletra.mobile.framents.CouponCenterFragment;

import java.util.ArrayList;

public class CouponCenterViewpagerAdapter extends FragmentPagerAdapter {

    String[] classifty;

    ArrayList<CouponCenterFragment> baseFragments;

    public CouponCenterViewpagerAdapter(@NonNull FragmentManager fm, String[] classifty, ArrayList<CouponCenterFragment> baseFragment) {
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
