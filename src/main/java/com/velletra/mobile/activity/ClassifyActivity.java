/*
 * Shows a two-tab screen whose first tab is always ClassifyFragment and whose second depends on
 * the current store: FloorStoreFragment when DataCenter's current store has type 0, and
 * BrandStoreFragment otherwise or when there is no current store. BaseActivity inflates the layout
 * from getContentViewId and binds views before calling initData, which builds the tabs and the
 * pager adapter from the same label array and links tab taps and pager swipes both ways.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ClassifyViewpagerAdapter;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.framents.BaseFragment;
import com.velletra.mobile.framents.BrandStoreFragment;
import com.velletra.mobile.framents.ClassifyFragment;
import com.velletra.mobile.framents.FloorStoreFragment;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class ClassifyActivity extends BaseActivity {
    @BindView(R.id.classify_tab)
    TabLayout classify_tab;
    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Tab labels; label i names fragment i, so each array must match the length of the fragment
     * list built in initData.
     */
    String[] floor_classifys = new String[]{"品类", "楼层"};
    String[] brand_classifys = new String[]{"品类", "品牌"};
    ClassifyViewpagerAdapter classifyViewpagerAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_classify;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("品类");
        String[] classifys;
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        // A missing store or any type other than 0 picks the brand tabs; only type 0 shows the
        // floor tab.
        if (!Utils.notNull(DataCenter.getCurrentStore()) || DataCenter.getCurrentStore().type != 0) {
            classifys = brand_classifys;
            baseFragments.add(new ClassifyFragment());
            baseFragments.add(new BrandStoreFragment());
        } else {
            classifys = floor_classifys;
            baseFragments.add(new ClassifyFragment());
            baseFragments.add(new FloorStoreFragment());
        }
        for (int i = 0; i < classifys.length; i++) {
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));
        }
        // The limit equals the tab count, so both fragments stay alive while switching.
        classify_viewpage.setOffscreenPageLimit(classifys.length);
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(), classifys, baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        // Swipes update the selected tab, and the listener below moves the pager when a tab is
        // tapped.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
        }
    }
}
