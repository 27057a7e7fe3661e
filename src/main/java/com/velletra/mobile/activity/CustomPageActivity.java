/*
 * Shows a branded product page. One request loads the page's banner fields and product tags by the
 * id passed to start. A second request then loads products for the selected tag into a two-column
 * grid. A tab strip holding at most the first four tags and an expandable four-column grid holding
 * all tags both pick the tag, and they stay in step through currentCustomBrandTags, which the grid
 * adapter reads back via getSelectChild. Every tag change runs getProductList, and its response is
 * dropped unless the tag it was requested for is still current.
 */
package com.velletra.mobile.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.CustomPageMainAdapter;
import com.velletra.mobile.adapter.CustomPageTagAdapter;
import com.velletra.mobile.adapter.ProductGridAdapter;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.CustomBrandResult;
import com.velletra.mobile.model.ProductListResult;
import com.velletra.mobile.presenter.CustomBrandPresenter;
import com.velletra.mobile.presenter.ProductListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.SpacesItemDecoration;

import java.util.ArrayList;

public class CustomPageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, CustomPageTagAdapter.ProductTagSelectListener {

    CustomPageMainAdapter customBrandAdapter;
    CustomPageTagAdapter customBrandProductTagAdapter;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rl_empty)
    public View rl_empty;
    /**
     * Banner entries from the brand response; refilled on each successful load and left as they
     * were when the request fails or is unsuccessful.
     */
    ArrayList<CustomBrandResult.Field> customBrands = new ArrayList<>();
    /**
     * Tags from the response; after showProductTagList runs, index 0 holds the added 全部 entry, so
     * tab positions and grid positions both index straight into this list.
     */
    ArrayList<CustomBrandResult.Tags> tags = new ArrayList<>();
    /**
     * Products for the current tag, cleared and refilled by each accepted product response.
     */
    ArrayList<ProductListResult.Product> productBeans = new ArrayList<>();
    @BindView(R.id.ad_recyclerView)
    RecyclerView ad_recyclerView;
    ProductGridAdapter brandProductGridAdapter;
    @BindView(R.id.product_tab_layout)
    View product_tab_layout;
    @BindView(R.id.product_tag_grid)
    RecyclerView product_tag_grid;
    @BindView(R.id.product_tag_tab)
    TabLayout product_tag_tab;
    @BindView(R.id.product_list)
    RecyclerView product_list;
    @BindView(R.id.product_empty_result)
    TextView product_empty_result;
    @BindView(R.id.product_tag_more)
    ImageView product_tag_more;
    @BindView(R.id.show_all_tag)
    View show_all_tag;
    /**
     * The tag the product list belongs to; compared by identity, not by value, both to drop stale
     * responses and to decide whether a reselected tab needs a reload.
     */
    CustomBrandResult.Tags currentCustomBrandTags;

    @Override
    public int getContentViewId() {
        return R.layout.activity_custom_brand;
    }

    /**
     * Puts the brand id in the "id" extra, which initData reads back to make the brand request.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CustomPageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        String id = getIntent().getStringExtra("id");
        // 广告图
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ad_recyclerView.setLayoutManager(linearLayoutManager);
        customBrandAdapter = new CustomPageMainAdapter(this);
        ad_recyclerView.setAdapter(customBrandAdapter);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        ad_recyclerView.setHasFixedSize(true);
        ad_recyclerView.setNestedScrollingEnabled(false);
        // 标签列表
        GridLayoutManager tabGridLayoutManager = new GridLayoutManager(this, 4);
        tabGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_tag_grid.setLayoutManager(tabGridLayoutManager);
        customBrandProductTagAdapter = new CustomPageTagAdapter(this, this);
        product_tag_grid.setAdapter(customBrandProductTagAdapter);
        product_tag_grid.setHasFixedSize(true);
        // Registered before any tabs exist, so selecting the first tab while showProductTagList
        // builds the strip reaches onTabSelected.
        product_tag_tab.addOnTabSelectedListener(this);
        // 产品列表
        GridLayoutManager productGridLayoutManager = new GridLayoutManager(this, 2);
        productGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list.setHasFixedSize(true);
        product_list.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.app_content_padding), false));
        product_list.setLayoutManager(productGridLayoutManager);
        brandProductGridAdapter = new ProductGridAdapter(this);
        product_list.setAdapter(brandProductGridAdapter);
        getCustomBrandList(id);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        product_tag_tab.setTabTextColors(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.red_F85B92));
        product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.red_F85B92));
        currentCustomBrandTags = tags.get(tab.getPosition());
        customBrandProductTagAdapter.notifyDataSetChanged();
        getProductList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (currentCustomBrandTags != tags.get(tab.getPosition())) {
            onTabSelected(tab);
        }
    }

    @Override
    public void select(CustomBrandResult.Tags tag, int diff) {
        showTabMode(-1);
        currentCustomBrandTags = tags.get(diff);
        customBrandProductTagAdapter.notifyDataSetChanged();
        // tab展示的数据不够
        if (!Utils.notNull(product_tag_tab.getTabAt(diff)) || diff == product_tag_tab.getSelectedTabPosition()) {
            // This branch covers a tag with no tab (index 4 or above) or the tab already selected.
            // selectTab would not run onTabSelected then, so the strip is shown neutral (unless the
            // selected tab is the current tag) and the list is fetched here.
            boolean isCurrentTab = diff == product_tag_tab.getSelectedTabPosition();
            product_tag_tab.setTabTextColors(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, isCurrentTab ? R.color.red_F85B92 : R.color.black));
            product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, isCurrentTab ? R.color.red_F85B92 : R.color.transparent));
            getProductList();

        } else {
            // selectTab runs onTabSelected for the newly selected tab, and that call loads the
            // products, so no getProductList call is needed here.
            product_tag_tab.selectTab(product_tag_tab.getTabAt(diff));
            product_tag_tab.setTabTextColors(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.red_F85B92));
            product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.red_F85B92));

        }
    }

    @Override
    public CustomBrandResult.Tags getSelectChild() {
        return currentCustomBrandTags;
    }

    // 获取品牌馆
    @SuppressLint("NewApi")
    private void getCustomBrandList(String id) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new CustomBrandPresenter() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public void onSuccess(CustomBrandResult data) {
                super.onSuccess(data);
                if (Utils.notNull(data) && com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    tags.clear();
                    if (Utils.notNullWithListSize(data.result.tags)) {
                        tags.addAll(data.result.tags);
                    }
                    customBrands.clear();
                    if (Utils.notNullWithListSize(data.result.fields)) {
                        customBrands.addAll(data.result.fields);
                    }
                    title.setText(data.result.name);
                }
                showCustomBrandList();
            }

            @Override
            public void onFail(Exception data) {
                super.onFail(data);
                showCustomBrandList();
            }
        }.async();
    }

    // 展示自定义品牌馆
    private void showCustomBrandList() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNullWithListSize(customBrands)) {
            ad_recyclerView.setVisibility(View.VISIBLE);
            customBrandAdapter.setData(customBrands);
        } else {
            ad_recyclerView.setVisibility(View.GONE);
        }
        // 获取商品数据
        getProductList();
        // 展示商品标签列表
        showProductTagList();
    }

    // 展示商品标签列表
    private void showProductTagList() {
        if (Utils.notNullWithListSize(tags)) {
            show_all_tag.setVisibility(View.GONE);
            product_tag_grid.setVisibility(View.GONE);
            product_tag_tab.setVisibility(View.VISIBLE);
            product_tab_layout.setVisibility(View.VISIBLE);
            CustomBrandResult.Tags allChild = new CustomBrandResult.Tags();
            allChild.name = "全部";
            tags.add(0, allChild);
            // tab 数据
            product_tag_tab.removeAllTabs();
            int size = Math.min(tags.size(), 4);
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = product_tag_tab.newTab();
                tab.setText(tags.get(i).name);
                product_tag_tab.addTab(tab);
            }
            // 全部商品标签数据
            customBrandProductTagAdapter.setData(tags);
            currentCustomBrandTags = tags.get(0);
            customBrandProductTagAdapter.notifyDataSetChanged();
        } else {
            product_tab_layout.setVisibility(View.GONE);
        }
    }

    // 显示品牌馆商品数据
    private void showProductList() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNullWithListSize(productBeans)) {
            brandProductGridAdapter.setData(productBeans);
            product_list.setVisibility(View.VISIBLE);
            product_empty_result.setVisibility(View.GONE);
        } else {
            product_list.setVisibility(View.GONE);
            product_empty_result.setVisibility(View.VISIBLE);
        }
    }

    // 获取商品数据
    private void getProductList() {
        LoadingDataView.getInstance().showProgressDialog(this);
        final CustomBrandResult.Tags requestTags = currentCustomBrandTags;
        new ProductListPresenter() {
            @Override
            protected String getName() {
                return null;
            }

            @Override
            protected String getPage_no() {
                return null;
            }

            @Override
            protected String getProduct_tag_id() {
                if (Utils.notNull(currentCustomBrandTags)) {
                    return currentCustomBrandTags.id;
                } else {
                    return null;
                }
            }

            @Override
            public String getAgent_id() {
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }

            @Override
            public void onSuccess(ProductListResult data) {
                super.onSuccess(data);
                // A newer request has replaced this one, so only the dialog is hidden and the
                // newer response decides what is shown.
                if (requestTags != currentCustomBrandTags) {
                    LoadingDataView.getInstance().hideProgressDialog(CustomPageActivity.this);
                    return;
                }
                // Cleared even when the response fails the checks below, so an unsuccessful answer
                // shows the empty-result text instead of the previous tag's products.
                productBeans.clear();
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    productBeans.addAll(data.result.items);
                }
                showProductList();
            }

            @Override
            public void onFail(Exception data) {
                super.onFail(data);
                showProductList();
            }
        }.async();
    }

    /**
     * Mode 1 shows the full tag grid in place of the strip and turns the arrow to 180 degrees. Any
     * other value collapses back to the strip with the arrow at 0.
     */
    private void showTabMode(int mode) {
        if (mode == 1) {
            product_tag_more.setRotation(180);
            product_tag_grid.setVisibility(View.VISIBLE);
            show_all_tag.setVisibility(View.VISIBLE);
            product_tag_tab.setVisibility(View.GONE);
        } else {
            product_tag_more.setRotation(0);
            show_all_tag.setVisibility(View.GONE);
            product_tag_grid.setVisibility(View.GONE);
            product_tag_tab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn, R.id.product_tag_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            // 展示所有的tag
            case R.id.product_tag_more:
                int mode = -1;
                // The arrow's rotation is the only record of the expanded state: 0 means
                // collapsed, so this tap expands, and 180 means the tap collapses.
                if (product_tag_more.getRotation() == 0) {
                    mode = 1;
                }
                showTabMode(mode);
                break;
        }
    }
}
