/*
 * Shows the user's point balance and a tabbed history of point records. The balance arrives as a
 * string extra set by start, and initData shows it as given or as 0. initData then builds one tab
 * and one MinePointFragment per title in classifys, passing the tab index as the fragment's type.
 * A ClassifyViewpagerAdapter and two listeners keep the tab strip and the pager in sync.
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
import com.velletra.mobile.framents.MinePointFragment;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class MinePointActivity extends BaseActivity {

    ClassifyViewpagerAdapter classifyViewpagerAdapter;

    @BindView(R.id.classify_tab)
    TabLayout classify_tab;

    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;

    @BindView(R.id.point_tv)
    public TextView point_tv;

    /**
     * Balance text exactly as the caller passed it. It is not parsed or checked as a number.
     */
    String point;

    @BindView(R.id.title)
    public TextView title;

    String[] classifys = new String[] {"全部","积分收入","积分支出"};

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_point;
    }

    /**
     * The balance travels as a String extra under the key point, which initData reads back with
     * getStringExtra.
     */
    public static void start(Context context,String point) {
        Intent intent = new Intent(context,MinePointActivity.class);
        intent.putExtra("point",point);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        title.setVisibility(View.VISIBLE);
        title.setText("积分详情");

        point = getIntent().getStringExtra("point");

        // Shows the extra when Utils.notNull accepts it, and otherwise the literal 0.
        point_tv.setText(""+(Utils.notNull(point)?point:"0"));

        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for(int i=0;i<classifys.length;i++){
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));

            MinePointFragment minePointFragment = new MinePointFragment();
            Bundle bundle = new Bundle();
            // Type is the raw index, so the pages get 0, 1 and 2. The coupon screen instead starts
            // its statuses at 1.
            bundle.putInt("type",i);
            minePointFragment.setArguments(bundle);
            baseFragments.add(minePointFragment);
        }


        // Titles and fragments are built in the same loop, so the adapter sees them index-aligned.
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(),classifys,baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        classify_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(classify_tab));

        //添加页卡标题栏与ViewPager之间的关联
        classify_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab clicks move the pager here. The page change listener above updates the tab
                // when the pager is swiped.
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
