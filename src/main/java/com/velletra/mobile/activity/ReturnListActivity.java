/*
 * Lists the user's after-sales returns across four tabs, each backed by its own
 * OrderReturnFragment. Tabs and pager pages are built in one loop in the same order, and listeners
 * in both directions keep the selected tab and the visible page matched.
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
import com.velletra.mobile.framents.OrderReturnFragment;

import java.util.ArrayList;

public class ReturnListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.classify_tab)
    TabLayout classify_tab;
    /**
     * Tab titles. Their order fixes each tab's position and the status index passed to its
     * fragment.
     */
    String[] classifys = new String[]{"申请中", "处理中", "已完成", "已关闭"};
    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;
    ClassifyViewpagerAdapter classifyViewpagerAdapter;
    /**
     * Tab selected shortly after setup. Nothing in this class assigns it, so it stays 0 and the
     * first tab is chosen.
     */
    int index;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_return;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReturnListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("我的售后");
        title.setVisibility(View.VISIBLE);
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for (int i = 0; i < classifys.length; i++) {
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));
            OrderReturnFragment orderListFragment = new OrderReturnFragment();
            Bundle bundle = new Bundle();
            // The fragment's status argument is the tab position, 0 to 3, in the order of
            // classifys.
            bundle.putInt("status", i);
            orderListFragment.setArguments(bundle);
            baseFragments.add(orderListFragment);
        }
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(), classifys, baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        // Page swipes update the tab strip, and the tab listener below moves the pager when a tab
        // is tapped, so the two stay in step.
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

        // Selects the tab at index 200 ms after setup, through the view's message queue rather
        // than immediately.
        classify_tab.postDelayed(new Runnable() {
            @Override
            public void run() {
                classify_tab.getTabAt(index).select();
            }
        }, 200);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The only click handled is the back button, which finishes the activity.
     */
    @OnClick({R.id.goback_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
        }
    }
}
