/*
 * Shows the user's saved items as two tabs over a swipeable pager. The first page is a
 * StoreLikeFragment and the second a ProductLikeFragment. initData sets the header title and adds
 * one tab per title in classifys, pairing each with its fragment in the same order. It then hands
 * both lists to a ClassifyViewpagerAdapter. A page change listener and a tab selected listener
 * keep the tab strip and the pager on the same index in both directions.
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
import com.velletra.mobile.framents.BaseFragment;
import com.velletra.mobile.framents.ProductLikeFragment;
import com.velletra.mobile.framents.StoreLikeFragment;

import java.util.ArrayList;

public class MineLikeActivity extends BaseActivity {

    ClassifyViewpagerAdapter classifyViewpagerAdapter;

    @BindView(R.id.classify_tab)
    TabLayout classify_tab;

    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;

    @BindView(R.id.title)
    public TextView title;

    /**
     * Two titles. The loop below treats index 0 as the store page and every other index as a
     * product page.
     */
    String[] classifys = new String[] {"收藏品牌","收藏商品"};

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_like;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,MineLikeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        title.setVisibility(View.VISIBLE);
        title.setText("我的收藏");

        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for(int i=0;i<classifys.length;i++){
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));

            // Only index 0 gets the store fragment, so any added title would get another
            // ProductLikeFragment. Unlike the coupon and point screens, no arguments bundle is set
            // here.
            if(i==0){
                StoreLikeFragment storeLikeFragment = new StoreLikeFragment();
                baseFragments.add(storeLikeFragment);
            }else{
                ProductLikeFragment productLikeFragment = new ProductLikeFragment();
                baseFragments.add(productLikeFragment);
            }
        }


        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(),classifys,baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        classify_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(classify_tab));

        //添加页卡标题栏与ViewPager之间的关联
        classify_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the picked tab. The page change listener added above does the
                // reverse when the pager is swiped.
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
    public void onClick(View v){
        switch (v.getId()){
            case R.id.goback_btn:
                this.finish();
                break;
            default:
                break;
        }
    }
}
