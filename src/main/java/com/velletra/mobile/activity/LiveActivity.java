/*
 * Live-stream screen with four fixed categories. initData creates one tab and one LiveFragment per
 * label in the same loop, so tab i and page i always belong together, and it passes each label to
 * its fragment as the "name" argument. A page-change listener moves the tab indicator when the
 * user swipes, and a tab listener moves the pager when the user taps, keeping the two in step.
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
import com.velletra.mobile.adapter.LiveViewpagerAdapter;
import com.velletra.mobile.framents.BaseFragment;
import com.velletra.mobile.framents.LiveFragment;

import java.util.ArrayList;

public class LiveActivity extends BaseActivity {


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.classify_tab)
    TabLayout classify_tab;
    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;
    LiveViewpagerAdapter liveViewpagerAdapter;
    /**
     * Each label serves as a tab title, is passed to the pager adapter with the fragments, and
     * becomes its fragment's "name" argument, so adding a label adds both a tab and a page.
     */
    String[] live_classifys = {"全部直播", "正在直播", "直播预约", "直播回放"};


    @Override
    public int getContentViewId() {
        return R.layout.activity_live;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("直播间");
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for (int i = 0; i < live_classifys.length; i++) {
            classify_tab.addTab(classify_tab.newTab().setText(live_classifys[i]));
            LiveFragment liveFragment = new LiveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", live_classifys[i]);
            liveFragment.setArguments(bundle);

            baseFragments.add(liveFragment);
        }
        liveViewpagerAdapter = new LiveViewpagerAdapter(getSupportFragmentManager(), live_classifys, baseFragments);
        classify_viewpage.setAdapter(liveViewpagerAdapter);
        // Without this listener, swiping the pager would leave the tab strip on the old category.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.goback_btn) {
            finish();
        }
    }
}
