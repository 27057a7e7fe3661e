/*
 * Shows the user's orders as five swipeable tabs, labelled all, awaiting payment, awaiting
 * shipment, awaiting receipt and completed. initData builds one tab and one OrderListFragment per
 * label, giving the fragment its position as the status argument. It then links the ViewPager and
 * the TabLayout in both directions. The starting tab comes from the index extra and is selected
 * 200 ms after setup.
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
import com.velletra.mobile.framents.OrderListFragment;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.classify_tab)
    TabLayout classify_tab;

    @BindView(R.id.classify_viewpage)
    ViewPager classify_viewpage;

    // 0全部，1待付款，2待发货，3待收货，4已完成
    String[] classifys = {"全部", "待付款", "待发货", "待收货", "已完成"};

    ClassifyViewpagerAdapter classifyViewpagerAdapter;

    /**
     * This is the starting tab position read from the intent. getTabAt has a tab only for
     * positions 0 to 4.
     */
    int index;


    /**
     * The index chooses the tab that opens first. For example, PaymentResultActivity passes 1,
     * which opens the awaiting-payment tab.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData() {

        title.setText("我的订单");
        title.setVisibility(View.VISIBLE);
        index = getIntent().getIntExtra("index", 0);


        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        // The tab position, the page position and the status argument all equal i. For example,
        // the third label, awaiting shipment, gets status 2.
        for (int i = 0; i < classifys.length; i++) {
            classify_tab.addTab(classify_tab.newTab().setText(classifys[i]));

            OrderListFragment orderListFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", i);
            orderListFragment.setArguments(bundle);

            baseFragments.add(orderListFragment);
        }

        // The limit equals the page count of 5, so the pager keeps every fragment alive instead of
        // recreating them while the user swipes.
        classify_viewpage.setOffscreenPageLimit(baseFragments.size());
        classifyViewpagerAdapter = new ClassifyViewpagerAdapter(getSupportFragmentManager(), classifys, baseFragments);
        classify_viewpage.setAdapter(classifyViewpagerAdapter);
        // This listener moves the selected tab when the user swipes pages. The listener added
        // below handles the reverse direction.
        classify_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(classify_tab));

        classify_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab selection moves the pager to the same position; page swipes update the tab
                // through the page change listener.
                classify_viewpage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The posted runnable runs 200 ms later on the tab layout's thread. Selecting that tab
        // fires onTabSelected, which moves the pager to the matching page.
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

    @OnClick({
            R.id.goback_btn
    })
    public void onClick(View view) {
        // Only the back button is bound, and it closes the screen.
        switch (view.getId()) {

            case R.id.goback_btn:
                finish();
                break;
        }

    }
}
