/*
 * Loads tags first and only then products. initData sets up the grid and registers the tab
 * listener, then requests tags. When that request ends, with items, empty or failed, showTags
 * builds the tabs, and the automatic selection of the first one fires the listener. Each selection
 * calls getProductList with a tag id, or null for the leading tab. showProductList then closes the
 * loading dialog and switches between the grid and the empty view. The current store from
 * DataCenter is sent as the agent id in both requests.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.SeckillProductGridAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.model.SeckillProductListResult;
import com.velletra.mobile.presenter.SeckillProductListPresenter;
import com.velletra.mobile.presenter.SeckillProductTagPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

/**
 * 秒杀商品列表：标签（第一个为全部）切换商品，两列网格显示，当前门店的秒杀商品。
 */
public class SeckillProductListActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.classify_tab)
    TabLayout classify_tab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;

    /**
     * Created in initData and destroyed in onDestroy; it receives a new list on every tab change.
     */
    SeckillProductGridAdapter adapter;
    /**
     * Tags are fetched once; tab position p above zero maps to tags.get(p - 1), so this list and
     * the tabs after the first must stay in the same order.
     */
    ArrayList<ProductTagResult.Child> tags = new ArrayList<>();

    /**
     * No extras are passed; the screen depends only on the current store held in DataCenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SeckillProductListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_seckill_product_list;
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("限时秒杀");
        // A span count of 2 puts products two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SeckillProductGridAdapter(this);
        recyclerView.setAdapter(adapter);
        // The listener is registered before any tab exists, so the automatic selection of the
        // first tab in showTags already triggers a product load.
        classify_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 第一个标签为全部，其余按标签id查询
                int position = tab.getPosition();
                // Example: with tags A and B, tab 0 requests with a null tag id and tab 2 maps to
                // tags.get(1), requesting B's id. Reselecting the current tab does nothing, since
                // onTabReselected is empty.
                getProductList(position == 0 ? null : tags.get(position - 1).id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Products are not fetched directly here; the first load comes from the tab selection once
        // the tag request ends.
        getTagList();
    }

    /**
     * Returns the current store's id, or null when there is no current store.
     */
    private String getAgentId() {
        return Utils.notNull(DataCenter.getCurrentStore()) ? DataCenter.getCurrentStore().id : null;
    }

    //秒杀标签
    private void getTagList() {
        new SeckillProductTagPresenter() {
            @Override
            public void onSuccess(ProductTagResult data) {
                super.onSuccess(data);
                // Only a response that passes T.isSuccess with a non-null result and a non-empty
                // items list adds tags; anything else leaves tags empty.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    tags.addAll(data.result.items);
                }
                // Called on every success and also on failure, so the leading tab and the first
                // product load happen even when tags cannot be fetched.
                showTags();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showTags();
            }

            @Override
            public String getAgent_id() {
                return getAgentId();
            }

            @Override
            public String getStore_id() {
                // The store id parameter is left null; the store is identified through getAgent_id
                // only.
                return null;
            }
        }.async();
    }

    /**
     * Tabs follow the order of tags, which keeps tab index minus one equal to the tags index used
     * by the listener.
     */
    private void showTags() {
        // 添加第一个标签时选中它，由监听加载全部商品
        classify_tab.addTab(classify_tab.newTab().setText("全部"));
        for (ProductTagResult.Child tag : tags) {
            classify_tab.addTab(classify_tab.newTab().setText(tag.name));
        }
    }

    //秒杀商品
    private void getProductList(final String tagId) {
        // The dialog opened here is closed in showProductList, which both the success and failure
        // paths call.
        LoadingDataView.getInstance().showProgressDialog(this);
        new SeckillProductListPresenter() {
            @Override
            public void onSuccess(SeckillProductListResult data) {
                super.onSuccess(data);
                // list stays null unless the response passes T.isSuccess and has a result, so a
                // rejected response is shown like an empty one.
                ArrayList<SeckillProductListResult.SeckillProduct> list = null;
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    list = data.result.items;
                }
                showProductList(list);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showProductList(null);
            }

            @Override
            protected String getName() {
                return null;
            }

            @Override
            protected String getAgent_id() {
                return getAgentId();
            }

            // Asks for offset 0 with limit "100"; this screen never requests a later page.
            @Override
            protected String getLimit() {
                return "100";
            }

            @Override
            protected int getOffset() {
                return 0;
            }

            @Override
            protected String getStore_id() {
                return null;
            }

            // The only parameter that varies between tabs; it is null for the leading tab.
            @Override
            protected String getProduct_tag_id() {
                return tagId;
            }

            @Override
            protected String getTags() {
                return null;
            }

            @Override
            protected String getIds() {
                return null;
            }
        }.async();
    }

    private void showProductList(ArrayList<SeckillProductListResult.SeckillProduct> list) {
        // Hiding the dialog here covers both the success and failure paths.
        LoadingDataView.getInstance().hideProgressDialog(this);
        adapter.setData(list);
        // Example: a null or empty list hides the grid and shows rl_empty, while a list of 3
        // products shows the grid and hides rl_empty.
        recyclerView.setVisibility(Utils.notNullWithListSize(list) ? View.VISIBLE : View.GONE);
        rl_empty.setVisibility(Utils.notNullWithListSize(list) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter after the activity's own teardown.
        adapter.destroy();
    }

    @OnClick({R.id.goback_btn})
    public void onClick(View v) {
        // goback_btn is the only id bound to this handler, so other views never reach it.
        if (v.getId() == R.id.goback_btn) {
            finish();
        }
    }
}
