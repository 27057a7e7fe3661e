/*
 * Shows purchased coupon records on two swipeable tabs, built in the same order from classifys.
 * Each tab gets its own CouponBuyFragment that receives its tab index as "status". Tab taps and
 * page swipes are linked both ways, so either one moves the other.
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
import com.velletra.mobile.framents.CouponBuyFragment;

import java.util.ArrayList;

public class CouponBuyListActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.classify_tab)
    TabLayout classify_tab;
    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;
    /**
     * The tab titles, which are also the page titles passed to the adapter; their order fixes the
     * status values 0 and 1.
     */
    String[] classifys = {"已购买","已退款"};
    ClassifyViewpagerAdapter classifyViewpagerAdapter;
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponBuyListActivity.class);
        context.startActivity(intent);
    }

    public int getContentViewId() {
        return R.layout.activity_coupon_buy;
    }

    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("购券记录");
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        // Tab i and fragment i are added together, so tab positions, page positions and the
        // "status" argument always line up.
        for (int i = 0; i< classifys.length; i++) {
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));
            CouponBuyFragment couponBuyFragment = new CouponBuyFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status",i);
            couponBuyFragment.setArguments(bundle);
            baseFragments.add(couponBuyFragment);
        }
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(), classifys, baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        // A swipe updates the selected tab through the page listener, while a tab tap moves the
        // pager in onTabSelected.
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
            {R.id.goback_btn}
    )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
        }
    }
}
