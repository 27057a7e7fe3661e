/*
 * Shows the user's coupons as a tab strip over a swipeable pager, with one list page per coupon
 * state. initData builds one tab and one MineCouponFragment for each entry of classifys, in the
 * same order, and hands both to a ClassifyViewpagerAdapter. Two listeners keep the tab strip and
 * the pager on the same index. Clicks either close the screen or open the coupon center or
 * purchase record screens.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ClassifyViewpagerAdapter;
import com.velletra.mobile.framents.BaseFragment;
import com.velletra.mobile.framents.MineCouponFragment;

import java.util.ArrayList;

public class MineCouponActivity extends BaseActivity {

    ClassifyViewpagerAdapter classifyViewpagerAdapter;

    @BindView(R.id.classify_tab)
    TabLayout classify_tab;

    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;

    /**
     * Tab titles. Their order sets both the tab order and the status value that each page's
     * fragment receives.
     */
    String[] classifys = new String[] {"待使用","已使用","已过期"};

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_coupon;
    }

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,MineCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for(int i=0;i<classifys.length;i++){
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));

            MineCouponFragment mineCouponFragment = new MineCouponFragment();
            Bundle bundle = new Bundle();
            // Status is the loop index plus one, so the three pages get status 1, 2 and 3 and
            // never 0.
            bundle.putInt("status",i+1);
            mineCouponFragment.setArguments(bundle);
            baseFragments.add(mineCouponFragment);
        }


        // The adapter gets the same titles array and the fragment list built in the loop, so
        // titles and pages stay index-aligned.
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(),classifys,baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        classify_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(classify_tab));

        //添加页卡标题栏与ViewPager之间的关联
        classify_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This only moves the pager when a tab is picked. The pager's page change listener
                // moves the tab when the pager is swiped.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each bound id has its own case. The default branch is reached only if the annotation list
     * gains an id without a matching case.
     */
    @OnClick({R.id.goback_btn,R.id.coupon_center,R.id.buy_record})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.goback_btn:
                this.finish();
                break;
            case R.id.coupon_center:
                CouponCenterActivity.start(this);
                break;
            case R.id.buy_record:
                CouponBuyListActivity.start(this);
                break;
            default:
                break;
        }
    }
}
