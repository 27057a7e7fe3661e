/*
 * Hosts the coupon center: two tabs, each backed by a CouponCenterFragment, on the same layout the
 * purchase-record screen uses. It also reveals a shortcut to the user's own coupons. Each fragment
 * receives a 1-based "type" matching its tab, and tabs and pages are kept in step both ways.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ClassifyViewpagerAdapter;
import com.velletra.mobile.framents.BaseFragment;
import com.velletra.mobile.framents.CouponCenterFragment;

import java.util.ArrayList;

public class CouponCenterActivity extends BaseActivity{
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.classify_tab)
    TabLayout classify_tab;
    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;
    @BindView(R.id.goto_mine_coupon)
    View goto_mine_coupon;

    /**
     * Tab and page titles; position 0 becomes type 1 and position 1 becomes type 2.
     */
    String[] classifys = {"领券广场", "购券中心"};

    ClassifyViewpagerAdapter classifyViewpagerAdapter;
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponCenterActivity.class);
        context.startActivity(intent);
    }

    public int getContentViewId() {
        return R.layout.activity_coupon_buy;
    }

    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("派券广场");
        // Made visible here because the shared layout also serves the record screen, which leaves
        // this shortcut as it is.
        goto_mine_coupon.setVisibility(View.VISIBLE);
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for (int i = 0; i< classifys.length; i++) {
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));
            CouponCenterFragment couponBuyFragment = new CouponCenterFragment();
            Bundle bundle = new Bundle();
            // Shifted by one, so the fragment for the first tab gets type 1, not 0.
            bundle.putInt("type",i + 1);
            couponBuyFragment.setArguments(bundle);
            baseFragments.add(couponBuyFragment);
        }
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(), classifys, baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        // The page listener moves the tab on swipe, and the tab listener below moves the pager on
        // tap.
        classify_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(classify_tab));
        classify_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                classify_viewpage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(
            {R.id.goback_btn,R.id.goto_mine_coupon}
    )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case  R.id.goto_mine_coupon:
                // Opens the user's own coupon list and keeps this screen on the back stack.
                MineCouponActivity.start(this);
                break;
        }
    }
}
