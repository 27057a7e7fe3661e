/*
 * Runs a store's home screen: a header with the store's details, a rotating ad banner, a strip of
 * product tag tabs that can expand into a full tag grid, and a paged product list that shows as a
 * two-column grid or a one-column list. initData sizes the banner and sets up the three
 * RecyclerViews, then starts three independent async requests for store detail, ads and tags.
 * Choosing a tag, from a tab or from the grid, resets paging and reloads products. Pull-down
 * refresh and pull-up paging share page, mIsRefreshing and mIsLoading, and bindData settles those
 * flags and the allowed pull directions. Both product adapters are handed the same mList, and
 * productMode only decides which of the two views is visible.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductListActivity;
import com.velletra.mobile.adapter.NewViewFlowAdapter;
import com.velletra.mobile.adapter.ProductGridAdapter;
import com.velletra.mobile.adapter.ShoppingProductListAdapter;
import com.velletra.mobile.adapter.ShoppingProductTagAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.AdResult;
import com.velletra.mobile.model.ProductListResult;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.model.ShareResult;
import com.velletra.mobile.model.ShoppingStoreResult;
import com.velletra.mobile.presenter.AdListPresenter;
import com.velletra.mobile.presenter.ProductListPresenter;
import com.velletra.mobile.presenter.ProductSharePresenter;
import com.velletra.mobile.presenter.ProductTagPresenter;
import com.velletra.mobile.presenter.ShoppingStoreDetailPresenter;
import com.velletra.mobile.presenter.UserLikePresenter;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.ShareDialog;
import com.velletra.mobile.view.SpacesItemDecoration;
import com.velletra.mobile.view.ViewFlow;
import com.velletra.mobile.view.ViewHelper;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;
import welriro.rio.helper.ToastHelper;

public class StoreHomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ShoppingProductTagAdapter.ProductTagSelectListener, NewViewFlowAdapter.IAdClickListener, ViewFlow.ViewSwitchListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.tel)
    TextView tel;

    @BindView(R.id.biz_cate_name)
    TextView biz_cate_name;

    @BindView(R.id.icon_like_store)
    TextView icon_like_store;

    @BindView(R.id.icon_share_store)
    TextView icon_share_store;

    @BindView(R.id.pull_refresh_list)
    PullToRefreshScrollView pullToRefreshScrollView;

    @BindView(R.id.location_address)
    TextView location_address;

    @BindView(R.id.show_all_tag)
    View show_all_tag;

    @BindView(R.id.search_bar)
    ExpressionEditText search_bar;

    @BindView(R.id.product_empty_result)
    TextView product_empty_result;

    @BindView(R.id.like_count_store)
    TextView like_count_store;

    @BindView(R.id.store_name)
    TextView store_name;

    @BindView(R.id.store_icon)
    ImageView store_icon;

    @BindView(R.id.product_list)
    RecyclerView recyclerView;

    @BindView(R.id.product_list2)
    RecyclerView recyclerView2;

    @BindView(R.id.product_tag_tab)
    TabLayout product_tag_tab;

    @BindView(R.id.product_tag_grid)
    RecyclerView product_tag_grid;

    @BindView(R.id.product_style_switch)
    ImageView product_style_switch;

    @BindView(R.id.product_tag_more)
    ImageView product_tag_more;

    @BindView(R.id.adv_layout)
    View mAdvertView;

    @BindView(R.id.product_tab_layout)
    View product_tab_layout;

    @BindView(R.id.shopping_store_info)
    View shopping_store_info;

    /**
     * Backs the expandable tag grid and reports taps back through select; getSelectChild lets it
     * read which tag is current.
     */
    ShoppingProductTagAdapter productTagAdapter;

    /**
     * Two-column grid view of mList, shown when productMode is 2.
     */
    ProductGridAdapter productGridAdapter;

    /**
     * One-column list view of mList, shown when productMode is not 2.
     */
    ShoppingProductListAdapter productListAdapter;

    @BindView(R.id.indicator)
    RadioGroup mIndicator;

    /**
     * Tag entries in display order; after a load, index 0 is the added "全部" entry, and tab
     * positions and grid positions both index into this list.
     */
    ArrayList<ProductTagResult.Child> productTabList = new ArrayList<>();
    ArrayList<ProductListResult.Product> mList = new ArrayList<>();
    ArrayList<AdResult.Ad> adArrayList = new ArrayList<>();

    /**
     * Tag whose products are shown; its id is sent as the tag filter, so null or the "全部" entry,
     * which gets no id, asks for the store's products with no tag filter.
     */
    ProductTagResult.Child currentSelectProductTag;

    String store_id;
    String agent_id;

    ShoppingStoreResult.ShoppingStore shoppingStore;

    /**
     * 2 shows the grid view and 1 shows the list view; onClick toggles between only these two
     * values.
     */
    int productMode = 2;

    @BindView(R.id.adViewPager)
    ViewFlow mViewFlow;

    /**
     * Page number for the next request: a refresh sends 1, and bindData moves it forward after
     * each successful load.
     */
    private int page = 1;
    /**
     * Sent as the request limit, so each page asks for up to 20 products.
     */
    private int pageSize = 20;

    /**
     * True while a page-1 reload is in flight; it makes bindData replace mList rather than append
     * to it.
     */
    private boolean mIsRefreshing = false;
    /**
     * True while a pull-up next-page load is in flight; together with mIsRefreshing it stops the
     * pull handlers from starting a second request.
     */
    private boolean mIsLoading = false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_store_home;
    }

    @Override
    public void initData(Bundle bundle) {
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(this);
        // Both ids come from the hosting activity's intent, and every presenter below reads them
        // through its getters.
        store_id = getActivity().getIntent().getStringExtra("store_id");
        agent_id = getActivity().getIntent().getStringExtra("agent_id");
        int margin = getResources().getDimensionPixelSize(R.dimen.app_content_padding);
        int content_w = BaseApplication.getScreenWidth() - margin * 2;
        // Banner height keeps a 355:168 width-to-height ratio with integer division; for a 1080 px
        // screen and a 30 px margin, content_w is 1020 and the height is 1020*168/355 = 482.
        int ad_content_h = content_w * 168 / 355;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(content_w, ad_content_h);
        p.leftMargin = margin;
        p.rightMargin = margin;
        p.topMargin = getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        p.gravity = Gravity.CENTER;
        // The outer banner view gets side and top margins, while the ViewFlow inside it gets only
        // the same width and height.
        mAdvertView.setLayoutParams(p);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content_w, ad_content_h);
        mViewFlow.setLayoutParams(lp);
        // The tag grid shows four tags per row.
        GridLayoutManager tabGridLayoutManager = new GridLayoutManager(getContext(), 4);
        tabGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_tag_grid.setLayoutManager(tabGridLayoutManager);
        productTagAdapter = new ShoppingProductTagAdapter(getContext(), this);
        product_tag_grid.setAdapter(productTagAdapter);
        product_tag_grid.setHasFixedSize(true);
        product_tag_tab.addOnTabSelectedListener(this);
        GridLayoutManager productGridLayoutManager = new GridLayoutManager(getContext(), 2);
        productGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.app_content_padding), false));
        recyclerView.setLayoutManager(productGridLayoutManager);
        productGridAdapter = new ProductGridAdapter(getContext());
        // The grid and list adapters both receive mList, so one notify after each change to mList
        // keeps both views in step.
        productGridAdapter.setData(mList);
        recyclerView.setAdapter(productGridAdapter);
        productGridLayoutManager.setSmoothScrollbarEnabled(true);
        productGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off for both product lists so they scroll with the enclosing
        // pull-to-refresh scroll view and not on their own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager productListlinearLayoutManager = new LinearLayoutManager(getContext());
        productListlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(productListlinearLayoutManager);
        productListAdapter = new ShoppingProductListAdapter(getContext());
        productListAdapter.setData(mList);
        recyclerView2.setAdapter(productListAdapter);
        productListlinearLayoutManager.setSmoothScrollbarEnabled(true);
        productListlinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        // A search action with non-blank trimmed text opens the product list screen for that text;
        // blank text only shows a toast.
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (Utils.notNull(search_bar.getText().toString().trim())) {
                    ProductListActivity.start(StoreHomeFragment.this.getContext(), search_bar.getText().toString().trim());
                } else {
                    ToastHelper.show("请输入商品名称");
                }
                // Returning false leaves the action not consumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // The three requests are independent and may complete in any order; products load later,
        // when a tag becomes selected.
        getShoppingStoreDetailPresenter();
        getAdList();
        getProductTagList();
    }

    /**
     * Keeps the store for productLike and getShareInfo, which read it; a null store hides the
     * whole header block.
     */
    private void showShoppingStoreInfo(ShoppingStoreResult.ShoppingStore shoppingStore) {
        this.shoppingStore = shoppingStore;
        if (Utils.notNull(shoppingStore)) {
            shopping_store_info.setVisibility(View.VISIBLE);
            com.velletra.mobile.client.T.setImage(store_icon, shoppingStore.logo);
            store_name.setText(shoppingStore.name);
            biz_cate_name.setText("主营类目：" + shoppingStore.biz_cate_name);
            tel.setText("联系电话：" + shoppingStore.contacts);
            location_address.setText(shoppingStore.detail_addr);
            like_count_store.setText(shoppingStore.like_num + "人关注");
            // The heart icon is drawn on top of the text view: the focus drawable when the store
            // is liked, the normal one otherwise.
            icon_like_store.setCompoundDrawablesWithIntrinsicBounds(null, shoppingStore.like ? getContext().getResources().getDrawable(R.drawable.icon_like_focus) : getContext().getResources().getDrawable(R.drawable.icon_like_normal), null, null);

        } else {
            shopping_store_info.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the user's like on the loaded store, so it expects shoppingStore to have been set by
     * a successful store-detail load; a progress dialog covers the request and is hidden in both
     * callbacks.
     */
    private void productLike() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new UserLikePresenter() {
            @Override
            public int action_type() {
                // Sends 2 when the store is already liked and 1 when it isn't, so the request
                // follows the current local flag.
                return shoppingStore.like ? 2 : 1;
            }

            @Override
            public String target_id() {
                return String.valueOf(shoppingStore.id);
            }

            @Override
            public int type() {
                return 2;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(StoreHomeFragment.this.getContext());
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    // Only a successful response flips the local flag and icon, keeping them
                    // matched to the server's result; any other response leaves both as they were
                    // and shows a toast.
                    shoppingStore.like = !shoppingStore.like;
                    icon_like_store.setCompoundDrawablesWithIntrinsicBounds(null, shoppingStore.like ? StoreHomeFragment.this.getContext().getResources().getDrawable(R.drawable.icon_like_focus) : StoreHomeFragment.this.getContext().getResources().getDrawable(R.drawable.icon_like_normal), null, null);
                } else {
                    ToastHelper.show("操作失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                ToastHelper.show("操作失败");
                LoadingDataView.getInstance().hideProgressDialog(StoreHomeFragment.this.getContext());
            }
        }.async();
    }

    /**
     * Called by the tag grid adapter with a position into productTabList, which the adapter also
     * holds.
     */
    @Override
    public void select(ProductTagResult.Child child, int position) {
        // Picking from the grid always collapses it back to the tab strip.
        showTabMode(-1);
        currentSelectProductTag = productTabList.get(position);
        productTagAdapter.notifyDataSetChanged();
        // A grid tag that also has a tab, and isn't the selected one, is routed through selectTab.
        // onTabSelected then does the load. Any other tag, past the fourth or already selected,
        // loads directly here, and the tab strip is drawn neutral unless its selected tab is that
        // tag.
        if (Utils.notNull(product_tag_tab.getTabAt(position)) && position != product_tag_tab.getSelectedTabPosition()) {
            product_tag_tab.selectTab(product_tag_tab.getTabAt(position));
            product_tag_tab.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.red_F85B92));
            product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
        } else {
            boolean isCurrentTab = position == product_tag_tab.getSelectedTabPosition();
            product_tag_tab.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), isCurrentTab ? R.color.red_F85B92 : R.color.black));
            product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), isCurrentTab ? R.color.red_F85B92 : R.color.transparent));
            // Marks this as a page-1 reload, so bindData clears mList before adding the new
            // results.
            mIsRefreshing = true;
            page = 1;
            getProductList();
        }
    }

    @Override
    public ProductTagResult.Child getSelectChild() {
        return currentSelectProductTag;
    }

    /**
     * Besides real tab changes, this also runs when the first tab is added to the emptied
     * TabLayout in showProductTagList, because TabLayout selects the first tab added; that starts
     * the first product load.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Restores the red text and indicator, which select may have set to neutral for a tag that
        // has no tab.
        product_tag_tab.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.red_F85B92));
        product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
        currentSelectProductTag = productTabList.get(tab.getPosition());
        productTagAdapter.notifyDataSetChanged();
        mIsRefreshing = true;
        page = 1;
        getProductList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * A tab can stay selected while a grid tag is current; for example, with tab 0 selected and
     * grid tag 6 chosen, tapping tab 0 fires only a reselect, and this check turns it into a
     * reload of tab 0's products.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (currentSelectProductTag != productTabList.get(tab.getPosition())) {
            onTabSelected(tab);
        }
    }

    /**
     * Maps ViewFlow's running position onto an indicator index; with 3 ads, position 3001 gives 1.
     */
    @Override
    public void onSwitched(View view, int position) {
        // The catch covers a null or empty adArrayList, which remains after an ad load returns no
        // items.
        try {
            if (mIndicator != null) {
                int newPosition = position % adArrayList.size();
                mIndicator.check(newPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onAdClick(AdResult.Ad result) {
        // Only an ad with a non-null app_protocol is handed to the protocol helper; a tap on any
        // other ad does nothing.
        if (Utils.notNull(result) && Utils.notNull(result.app_protocol)) {
            ProtocolHandleHelper.getInstance().handleUrl(getContext(), result.app_protocol);
        }
        return false;
    }

    /**
     * Loads the store header; a failed call and a successful call with no result both end in
     * showShoppingStoreInfo(null), which hides the header.
     */
    private void getShoppingStoreDetailPresenter() {
        new ShoppingStoreDetailPresenter() {
            @Override
            public void onSuccess(ShoppingStoreResult data) {
                super.onSuccess(data);
                ShoppingStoreResult.ShoppingStore shoppingStore = null;
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    shoppingStore = data.result;
                }
                showShoppingStoreInfo(shoppingStore);
            }

            @Override
            protected String agent_id() {
                return StoreHomeFragment.this.agent_id;
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showShoppingStoreInfo(null);
            }

            @Override
            public String getStore_id() {
                return StoreHomeFragment.this.store_id;
            }
        }.async();
    }

    /**
     * Loads the banner ads for this store and agent; an unsuccessful or empty response and a
     * thrown failure both lead to showTopAdvertList(null), which hides the banner.
     */
    private void getAdList() {
        new AdListPresenter() {
            @Override
            public void onSuccess(AdResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    showTopAdvertList(data.result.items);
                } else {
                    showTopAdvertList(null);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showTopAdvertList(null);
            }

            @Override
            public String getAgent_id() {
                return StoreHomeFragment.this.agent_id;
            }

            @Override
            public String getStore_id() {
                return StoreHomeFragment.this.store_id;
            }
        }.async();
    }

    /**
     * Expects productTabList to hold only the fetched tags, with no "全部" entry yet; the tag load
     * callbacks ensure this before calling.
     */
    private void showProductTagList() {
        if (Utils.notNullWithListSize(productTabList)) {
            show_all_tag.setVisibility(View.GONE);
            product_tag_grid.setVisibility(View.GONE);
            product_tag_tab.setVisibility(View.VISIBLE);
            product_tab_layout.setVisibility(View.VISIBLE);
            ProductTagResult.Child allChild = new ProductTagResult.Child();
            allChild.name = "全部";
            // The added "全部" entry has only a name and sits at index 0, so it always becomes the
            // first tab.
            productTabList.add(0, allChild);
            product_tag_tab.removeAllTabs();
            // At most four tabs are created; with 6 fetched tags the list has 7 entries, the tabs
            // show the first 4, and the grid shows all 7.
            int count = Math.min(productTabList.size(), 4);
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = product_tag_tab.newTab();
                tab.setText(productTabList.get(i).name);
                product_tag_tab.addTab(tab);
            }
            productTagAdapter.setData(productTabList);
            // Sets the first entry as current for the grid adapter, matching the first tab that
            // TabLayout auto-selects.
            currentSelectProductTag = productTabList.get(0);
            productTagAdapter.notifyDataSetChanged();
        } else {
            product_tab_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the banner's ads; a null or empty list leaves the banner hidden with no adapter
     * change.
     */
    private void showTopAdvertList(ArrayList<AdResult.Ad> list) {
        if (Utils.notNull(adArrayList)) {
            adArrayList.clear();
            mAdvertView.setVisibility(View.GONE);
        }
        // The field now refers to the caller's list, which may be null; onSwitched copes with that
        // through its catch.
        adArrayList = list;
        if (Utils.notNullWithListSize(adArrayList)) {
            mAdvertView.setVisibility(View.VISIBLE);
            NewViewFlowAdapter mNewAdapter = new NewViewFlowAdapter(adArrayList, getContext(), false);
            mNewAdapter.setIAdClickListener(this);
            mViewFlow.setAdapter(mNewAdapter);
            mViewFlow.setOnViewSwitchListener(this);
            // Side buffer and indicator count both follow the number of ads.
            mViewFlow.setmSideBuffer(adArrayList.size());
            ViewHelper.setIndicatorIcon(mIndicator, adArrayList.size(), getContext());
            // Starts at a multiple of the ad count, so onSwitched maps the first position to index
            // 0; with 3 ads the selection is 3000, and 3000 % 3 = 0.
            mViewFlow.setSelection(adArrayList.size() * 1000);
            mViewFlow.startAutoFlowTimer();
        } else {
            mAdvertView.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 1 expands the tag grid and hides the tab strip; every other value collapses it back.
     * The arrow's rotation doubles as the record of which state is shown, and onClick reads it
     * back.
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

    /**
     * Loads the store's tags and always ends in showProductTagList, whether the request succeeds,
     * returns nothing or fails.
     */
    private void getProductTagList() {
        new ProductTagPresenter() {
            @Override
            public void onSuccess(ProductTagResult data) {
                super.onSuccess(data);
                // Clearing first keeps an earlier "全部" entry from appearing twice when
                // showProductTagList adds it again.
                productTabList.clear();
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    productTabList.addAll(data.result.items);
                }
                showProductTagList();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A non-empty list already starts with the "全部" entry, which is added again below.
                if (Utils.notNullWithListSize(productTabList)) {
                    productTabList.remove(0);
                }
                showProductTagList();
            }

            @Override
            protected String getName() {
                return null;
            }

            @Override
            public String getAgent_id() {
                return StoreHomeFragment.this.agent_id;
            }

            @Override
            public String getStore_id() {
                return StoreHomeFragment.this.store_id;
            }
        }.async();
    }

    /**
     * Requests one page for the current tag and store, reading page, pageSize and
     * currentSelectProductTag through the getters, and hands the outcome to bindData as a type
     * code: 1 for items, 2 for an empty or unsuccessful response, 3 for a thrown failure.
     */
    private void getProductList() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new ProductListPresenter() {
            @Override
            public void onSuccess(ProductListResult data) {
                super.onSuccess(data);
                ArrayList<ProductListResult.Product> list = null;
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    list = data.result.items;
                }
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }
                bindData(type, list);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindData(3, null);
            }

            @Override
            protected String getProduct_tag_id() {
                if (Utils.notNull(currentSelectProductTag)) {
                    return currentSelectProductTag.id;
                }
                return null;
            }

            @Override
            public String limit() {
                return pageSize + "";
            }

            @Override
            protected String getPage_no() {
                return page + "";
            }

            @Override
            protected String getName() {
                return null;
            }

            @Override
            public String getStore_id() {
                return StoreHomeFragment.this.store_id;
            }

            @Override
            public String getAgent_id() {
                return StoreHomeFragment.this.agent_id;
            }
        }.async();
    }

    /**
     * Settles paging state after a product request; the progress dialog from getProductList is
     * hidden first in every case.
     */
    private void bindData(int type, ArrayList<ProductListResult.Product> list) {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        switch (type) {
            case 1:
                // After a refresh, page 1 has arrived, so the next page is 2; a later load then
                // requests 2 and moves page on to 3.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    ++page;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }
                productGridAdapter.notifyDataSetChanged();
                productListAdapter.notifyDataSetChanged();
                pullToRefreshScrollView.onRefreshComplete();
                // Results came back, so pull-up stays possible in case more pages exist.
                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                showProductList();
                break;
            case 2:
                // An empty next page keeps the products already shown; an empty refresh clears
                // them and shows the empty text.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    showProductList();
                }
                pullToRefreshScrollView.onRefreshComplete();
                // Pull-up is switched off after an empty page, since there is nothing more to page
                // through, and only a refresh stays possible.
                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // On failure the list and page are left as they were. A failed refresh has already
                // set page to 1, so pull-up is switched off until a refresh succeeds. The busy
                // flags are reset, so the user can retry.
                boolean refreshFailed = mIsRefreshing;
                mIsRefreshing = false;
                mIsLoading = false;
                showProductList();
                pullToRefreshScrollView.onRefreshComplete();
                if (refreshFailed) {
                    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;
        }
    }

    /**
     * Uses the emptiness of mList to pick between the empty text and the product views, and
     * productMode to pick which of the two views is shown.
     */
    private void showProductList() {
        if (Utils.notNullWithListSize(mList)) {
            if (productMode == 2) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            product_empty_result.setVisibility(View.GONE);
        } else {
            recyclerView2.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            product_empty_result.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks for the store's share poster using the loaded store's ids and share_type 3, then shows
     * it in a share dialog; any failure shows a toast.
     */
    private void getShareInfo() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new ProductSharePresenter() {
            @Override
            public ShareParam param() {
                ShareParam param = new ShareParam();
                param.agent_id = shoppingStore.agent_id;
                param.store_id = shoppingStore.id;
                param.share_type = 3;
                return param;
            }

            @Override
            public void onSuccess(ShareResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(StoreHomeFragment.this.getContext());
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    ShareDialog.showDialog(StoreHomeFragment.this.getContext(), data.result.poster_url);
                } else {
                    ToastHelper.show("分享失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(StoreHomeFragment.this.getContext());
                ToastHelper.show("分享失败");
            }
        }.async();

    }


    @OnClick({R.id.product_style_switch, R.id.product_tag_more, R.id.goback_btn, R.id.icon_like_store, R.id.icon_share_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_style_switch:
                // Flips between 2 (grid) and 1 (list); the icon is switched to the drawable for
                // the other style, and showProductList swaps the visible view without reloading.
                productMode = productMode == 2 ? 1 : 2;
                product_style_switch.setImageResource(productMode == 2 ? R.drawable.icon_product_style_one : R.drawable.icon_product_style_two);
                showProductList();
                break;
            case R.id.product_tag_more:
                int mode = -1;
                // A rotation of 0 means the grid is collapsed, so this click expands it; any other
                // rotation collapses it.
                if (product_tag_more.getRotation() == 0) {
                    mode = 1;
                }
                showTabMode(mode);
                break;
            case R.id.goback_btn:
                getActivity().finish();
                break;
            case R.id.icon_like_store:
                productLike();
                break;
            case R.id.icon_share_store:
                // Share requires login; without it the tap does nothing.
                if (com.velletra.mobile.client.T.isLogin()) {
                    getShareInfo();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Pull-down restarts at page 1, but only when no other product request is running, so requests
     * never overlap.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            page = 1;
            getProductList();
        }
    }

    /**
     * Pull-up does not change page, because bindData has already moved it to the next unread page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getProductList();
        }
    }
}
