/*
 * Drives the shop home tab for the store held in DataCenter. It shows a top advert carousel, a
 * shortcut grid, a custom advert list, product tag tabs with an expandable tag grid, and a paged
 * product list, all inside a pull-to-refresh scroll view. initData builds the adapters and calls
 * update, which picks the store or online header and calls request to start the async presenters.
 * The product list loads only through tag or tab selection and pull gestures, and those paths
 * share page, mIsRefreshing and mIsLoading with bindData. EventBus store and relayout events
 * repeat the requests; registration happens in initData and is undone in onDestroy.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.velletra.mobile.activity.SearchActivity;
import com.velletra.mobile.activity.StoreListSelectActivity;
import com.velletra.mobile.adapter.NewViewFlowAdapter;
import com.velletra.mobile.adapter.ShoppingMainAdvertAdapter;
import com.velletra.mobile.adapter.ShoppingProductListAdapter;
import com.velletra.mobile.adapter.ShoppingProductTagAdapter;
import com.velletra.mobile.adapter.ShoppingShortcutAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.ShoppingViewRequestLayoutEvent;
import com.velletra.mobile.event.StoreSelectEvent;
import com.velletra.mobile.model.AdResult;
import com.velletra.mobile.model.CustomAdvertResult;
import com.velletra.mobile.model.ProductListResult;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.model.ShoppingShortcutsResult;
import com.velletra.mobile.model.StartupAdvertResult;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.presenter.AdListPresenter;
import com.velletra.mobile.presenter.CustomAdvertPresenter;
import com.velletra.mobile.presenter.ProductListPresenter;
import com.velletra.mobile.presenter.ProductTagPresenter;
import com.velletra.mobile.presenter.ShortcutsListPresenter;
import com.velletra.mobile.presenter.StartupAdvertPresenter;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.AdOperationDialog;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.ViewFlow;
import com.velletra.mobile.view.ViewHelper;
import com.velletra.navlib.NavAnnotaion;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;

/**
 * 首页商城页面
 */
@NavAnnotaion(asStarter = false, pageurl = "main/tabs/shopping")
public class ShoppingFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ShoppingProductTagAdapter.ProductTagSelectListener, NewViewFlowAdapter.IAdClickListener, ViewFlow.ViewSwitchListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.location_address)
    TextView location_address;
    @BindView(R.id.distance_tv)
    TextView distance_tv;
    @BindView(R.id.run_time)
    TextView run_time;
    @BindView(R.id.product_empty_result)
    TextView product_empty_result;
    /**
     * Replaced, not refilled, by each top-advert result, and may become null when no adverts
     * arrive; onSwitched reads its size to map carousel positions back to indicator slots.
     */
    ArrayList<AdResult.Ad> adArrayList = new ArrayList<>();
    @BindView(R.id.adv_layout)
    View mAdvertView;
    @BindView(R.id.shortcut_recyclerView)
    RecyclerView shortcut_recyclerView;
    @BindView(R.id.ad_recyclerView)
    RecyclerView ad_recyclerView;
    ShoppingShortcutAdapter shortcutGridAdapter;
    ShoppingMainAdvertAdapter shoppingAdAdapter;
    ShoppingProductListAdapter shoppingProductListAdapter;
    ArrayList<ShoppingShortcutsResult.Shortcut> shortcutList = new ArrayList<>();
    ArrayList<CustomAdvertResult.CustomAdvertBean> customAdvertBeans = new ArrayList<>();
    ArrayList<ProductTagResult.Child> productTabList = new ArrayList<>();

    /**
     * The same instance is handed to the product adapter in initData, so bindData changes it in
     * place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    ArrayList<ProductListResult.Product> mList = new ArrayList<>();
    @BindView(R.id.product_tag_grid)
    RecyclerView product_tag_grid;
    @BindView(R.id.product_tag_more)
    ImageView product_tag_more;
    @BindView(R.id.product_list)
    RecyclerView product_list;
    @BindView(R.id.adViewPager)
    ViewFlow mViewFlow;
    @BindView(R.id.indicator)
    RadioGroup mIndicator;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.product_tab_layout)
    View product_tab_layout;
    @BindView(R.id.show_all_tag)
    View show_all_tag;
    ShoppingProductTagAdapter productTagAdapter;
    /**
     * The tag whose products are listed. The tag grid adapter reads it through getSelectChild, and
     * getProductList sends its id; onTabReselected compares it by reference with the tapped tab's
     * entry.
     */
    ProductTagResult.Child currentSelectProductTag;
    @BindView(R.id.product_tag_tab)
    TabLayout product_tag_tab;
    @BindView(R.id.store_shopping)
    View store_shopping;
    @BindView(R.id.online_shopping)
    View online_shopping;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    /**
     * Startup advert cache keyed by store id (the key is null when no store is selected, which
     * HashMap allows). Each bean's time field holds when its dialog was last shown, which
     * getStoreAdData uses to throttle repeats.
     */
    Map<String, StartupAdvertResult.CustomAdvertBean> advertBeanMap = new HashMap<>();
    /**
     * Next page number to request: a refresh sets it to 1, a successful refresh moves it to 2 and
     * each successful load-more adds 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Busy flags for a pull-down refresh and a pull-up load; the pull handlers ignore gestures
     * while either is set, and bindData clears them.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // BOTH enables pull-down to refresh and pull-up to load the next page; bindData narrows
        // this to PULL_FROM_START once no further page is expected.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(this);

        // The advert area is the screen width minus the content padding on each side, at a 355:168
        // aspect ratio. For example, a 1080 px screen with 30 px padding gives 1020 px wide and
        // 1020*168/355 = 482 px high, with integer division.
        int margin = getResources().getDimensionPixelSize(R.dimen.app_content_padding);
        int content_w = BaseApplication.getScreenWidth() - margin * 2;
        int ad_content_h = content_w * 168 / 355;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(content_w, ad_content_h);
        p.leftMargin = margin;
        p.rightMargin = margin;
        p.gravity = Gravity.CENTER;
        mAdvertView.setLayoutParams(p);
        // The carousel gets the same size as its container so that every advert page fills the
        // area.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content_w, ad_content_h);
        mViewFlow.setLayoutParams(lp);
        // Shortcuts are laid out in four columns; the grid sizes itself and does not scroll by
        // itself, because the outer pull-to-refresh scroll view does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        shortcut_recyclerView.setLayoutManager(gridLayoutManager);
        shortcutGridAdapter = new ShoppingShortcutAdapter(getContext());
        shortcut_recyclerView.setAdapter(shortcutGridAdapter);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        shortcut_recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so that flings go to the outer scroll view and not to this list;
        // the advert and product lists below are set up the same way.
        shortcut_recyclerView.setNestedScrollingEnabled(false);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ad_recyclerView.setLayoutManager(linearLayoutManager);
        shoppingAdAdapter = new ShoppingMainAdvertAdapter(getContext());
        ad_recyclerView.setAdapter(shoppingAdAdapter);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        ad_recyclerView.setHasFixedSize(true);
        ad_recyclerView.setNestedScrollingEnabled(false);


        // The expanded tag grid also uses four columns and lists every tag, while the tab strip
        // above it shows only the first four.
        GridLayoutManager tabGridLayoutManager = new GridLayoutManager(getContext(), 4);
        tabGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        product_tag_grid.setLayoutManager(tabGridLayoutManager);
        productTagAdapter = new ShoppingProductTagAdapter(getContext(), this);
        product_tag_grid.setAdapter(productTagAdapter);
        product_tag_grid.setHasFixedSize(true);


        //商品页签
        product_tag_tab.addOnTabSelectedListener(this);

        //商品列表
        LinearLayoutManager productListlinearLayoutManager = new LinearLayoutManager(getContext());
        productListlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list.setHasFixedSize(true);
        product_list.setLayoutManager(productListlinearLayoutManager);
        shoppingProductListAdapter = new ShoppingProductListAdapter(getContext());
        // The adapter gets mList itself, not a copy, so later changes to mList only need a
        // notifyDataSetChanged.
        shoppingProductListAdapter.setData(mList);
        product_list.setAdapter(shoppingProductListAdapter);
        productListlinearLayoutManager.setSmoothScrollbarEnabled(true);
        productListlinearLayoutManager.setAutoMeasureEnabled(true);
        product_list.setHasFixedSize(true);
        product_list.setNestedScrollingEnabled(false);

        // update fills the header and starts every request except the product list, which starts
        // once tag tabs are added.
        update();

        // The startup advert dialog is fetched here only while the tab is visible to the user;
        // otherwise it waits for a store selection event.
        if (getUserVisibleHint()) {
            getStoreAdData();
        }
    }

    /**
     * 显示店铺数据
     */
    private void showSelectStore() {
        // With no current store the name and distance views keep their layout text, and the
        // distance also stays as it was when the store has none.
        if (Utils.notNull(DataCenter.getCurrentStore())) {
            StoreResult.Store store = DataCenter.getCurrentStore();
            location_address.setText(store.name);
            if (Utils.notNull(store.distance)) {
                distance_tv.setText(Utils.distanceTokm2(store.distance));
            }
        }
    }

    /**
     * 显示快捷入口
     */
    private void showShortcutList() {
        // An empty or missing list hides the grid entirely rather than leaving a blank area.
        if (Utils.notNullWithListSize(shortcutList)) {
            shortcut_recyclerView.setVisibility(View.VISIBLE);
            shortcutGridAdapter.setData(shortcutList);
        } else {
            shortcut_recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示自定义广告数据
     */
    private void showCustomAdvertList() {
        if (Utils.notNullWithListSize(customAdvertBeans)) {
            ad_recyclerView.setVisibility(View.VISIBLE);
            shoppingAdAdapter.setData(customAdvertBeans);
        } else {
            ad_recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示商品标签
     */
    private void showProductTagList() {
        // Resets to tab mode with the grid collapsed, then prepends a synthetic "全部" (all) entry
        // at index 0. Callers must clear productTabList first, or the entry is added twice; the
        // onFail path below removes it for that reason.
        if (Utils.notNullWithListSize(productTabList)) {
            show_all_tag.setVisibility(View.GONE);
            product_tag_grid.setVisibility(View.GONE);
            product_tag_tab.setVisibility(View.VISIBLE);
            product_tab_layout.setVisibility(View.VISIBLE);
            ProductTagResult.Child allChild = new ProductTagResult.Child();
            allChild.name = "全部";
            productTabList.add(0, allChild);
            product_tag_tab.removeAllTabs();
            // At most four tabs are built. For example, six server tags plus "全部" make seven
            // entries: the tabs show entries 0–3 and the grid shows all seven.
            int count = Math.min(productTabList.size(), 4);
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = product_tag_tab.newTab();
                tab.setText(productTabList.get(i).name);
                // Adding the first tab to an empty TabLayout selects it, and that calls
                // onTabSelected, which loads page 1 of the "全部" products.
                product_tag_tab.addTab(tab);
            }
            productTagAdapter.setData(productTabList);
            currentSelectProductTag = productTabList.get(0);
            productTagAdapter.notifyDataSetChanged();

        } else {
            // Without tags the whole tag section is hidden and no tab is added, so no product
            // request starts from this path.
            product_tab_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部广告数据
     */
    private void showTopAdvertList(ArrayList<AdResult.Ad> list) {
        // The previous list is emptied and the banner hidden before the new list replaces it, so a
        // null or empty result leaves the banner hidden.
        if (Utils.notNull(adArrayList)) {
            adArrayList.clear();
            mAdvertView.setVisibility(View.GONE);
        }
        adArrayList = list;
        if (Utils.notNullWithListSize(adArrayList)) {
            mAdvertView.setVisibility(View.VISIBLE);
            NewViewFlowAdapter adapter = new NewViewFlowAdapter(adArrayList, getContext());
            adapter.setIAdClickListener(this);
            mViewFlow.setAdapter(adapter);
            mViewFlow.setOnViewSwitchListener(this);
            // The selection starts at a large multiple of the ad count, and onSwitched reduces
            // positions modulo the count. For example, 3 ads start at position 3000, which is
            // indicator slot 0.
            mViewFlow.setmSideBuffer(adArrayList.size());
            ViewHelper.setIndicatorIcon(mIndicator, adArrayList.size(), getContext());
            mViewFlow.setSelection(adArrayList.size() * 1000);
            mViewFlow.startAutoFlowTimer();
        } else {
            mAdvertView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示标签模式
     */
    private void showTabMode(int mode) {
        // Mode 1 expands the tag grid, hides the tab strip and turns the arrow 180 degrees; any
        // other value collapses it. onClick tells the two states apart by the arrow's rotation.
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
     * Type 0 stores get the store header with no side margins; other stores, and the case with no
     * store, get the online header. Each call also reruns request, so every relayout event reloads
     * all the sections.
     */
    public void update() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if(Utils.notNull(DataCenter.getCurrentStore()) && DataCenter.getCurrentStore().type == 0){
            store_shopping.setVisibility(View.VISIBLE);
            online_shopping.setVisibility(View.GONE);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.store_shopping_header_top);
        }else{
            store_shopping.setVisibility(View.GONE);
            online_shopping.setVisibility(View.VISIBLE);
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.online_shopping_header_top);
        }
        content_layout.setLayoutParams(layoutParams);
        request();
    }

    /**
     * 获取店铺的广告启动页
     */
    private void getStoreAdData() {
        // The cache lookup uses a null id when no store is selected. Only beans that have a
        // picture are ever stored, so a cache miss means a fetch.
        String id = null;
        if (Utils.notNull(DataCenter.getCurrentStore())) {
            id = DataCenter.getCurrentStore().id;
        }
        if (Utils.notNull(advertBeanMap.get(id)) && Utils.notNull(advertBeanMap.get(id).pic)) {
            StartupAdvertResult.CustomAdvertBean bean = advertBeanMap.get(id);
            // On a cache hit the dialog shows again only after show_interval_min minutes. For
            // example, 30 gives 30*60*1000 = 1,800,000 ms; the time is reset before showing, so
            // the next wait starts now.
            long space_time = System.currentTimeMillis() - bean.time;
            if (space_time > bean.show_interval_min * 60 * 1000) {
                bean.time = System.currentTimeMillis();
                new AdOperationDialog(getContext(), bean).show();
            }
        } else {
            new StartupAdvertPresenter() {
                @Override
                public void onSuccess(StartupAdvertResult data) {
                    super.onSuccess(data);
                    if (T.isSuccess(data)) {
                        if (Utils.notNull(data.result)) {
                            if (Utils.notNull(data.result.pic)) {
                                // The fresh bean is stamped with the current time and cached under
                                // the store id read when the response arrives, then shown at once.
                                // Results without a picture are not cached, so the next call
                                // fetches again.
                                data.result.time = System.currentTimeMillis();
                                advertBeanMap.put(Utils.notNull(DataCenter.getCurrentStore()) ? DataCenter.getCurrentStore().id : null, data.result);
                                StartupAdvertResult.CustomAdvertBean bean = data.result;
                                new AdOperationDialog(getContext(), bean).show();
                            }
                        }
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    super.onFail(exception);
                }

                @Override
                public String getAgent_id() {
                    if (Utils.notNull(DataCenter.getCurrentStore())) {
                        return DataCenter.getCurrentStore().id;
                    }
                    return null;
                }

                @Override
                public String getId() {
                    return null;
                }

                @Override
                public int getAll() {
                    return 0;
                }

                @Override
                public int getLocation() {
                    return 1;
                }
            }.async();
        }

    }

    /**
     * Called by the tag grid adapter when a tag is tapped; the grid collapses first. If the tapped
     * entry has its own tab and that tab isn't selected, selecting the tab triggers onTabSelected,
     * which does the loading.
     */
    @Override
    public void select(ProductTagResult.Child child, int position) {
        showTabMode(-1);
        currentSelectProductTag = productTabList.get(position);
        productTagAdapter.notifyDataSetChanged();
        if (Utils.notNull(product_tag_tab.getTabAt(position)) && position != product_tag_tab.getSelectedTabPosition()) {
            product_tag_tab.selectTab(product_tag_tab.getTabAt(position));
            product_tag_tab.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.red_F85B92));
            product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
        } else {
            // Reached for entries beyond the first four tabs, or for the tab already selected. For
            // an entry beyond the tabs the strip goes black with a transparent indicator, so no
            // tab looks chosen. For example, tapping entry 5 while tab 0 is selected loads entry 5
            // with neutral tab colours.
            boolean isCurrentTab = position == product_tag_tab.getSelectedTabPosition();
            product_tag_tab.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), isCurrentTab ? R.color.red_F85B92 : R.color.black));
            product_tag_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), isCurrentTab ? R.color.red_F85B92 : R.color.transparent));
            // Starts a page-1 refresh directly, since no tab selection will fire.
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
     * The red colours are set again because select may have turned them neutral. Setting
     * mIsRefreshing makes bindData replace the list rather than append to it.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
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

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // After a grid pick beyond the tabs, the selected tab no longer matches the current tag.
        // Tapping that tab again therefore reselects it and reloads its products instead of doing
        // nothing.
        if (currentSelectProductTag != productTabList.get(tab.getPosition())) {
            onTabSelected(tab);
        }
    }

    @Override
    public void onSwitched(View view, int position) {
        try {
            if (mIndicator != null) {
                // Maps the carousel's large position back to an ad index. An empty or null
                // adArrayList throws inside the try, and the exception is printed and ignored.
                int newPosition = position % adArrayList.size();
                mIndicator.check(newPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onAdClick(AdResult.Ad result) {
        if (Utils.notNull(result) && Utils.notNull(result.app_protocol)) {
            ProtocolHandleHelper.getInstance().handleUrl(getContext(), result.app_protocol);
        }
        return false;
    }

    /**
     * Fires four independent async requests; their results fill their own sections in whatever
     * order they arrive.
     */
    private void request() {
        showSelectStore();
        getAdList();
        getShortcutList();
        getCustomAdvertList();
        getProductTagList();
    }

    /**
     * 获取广告列表
     */
    private void getAdList() {
        new AdListPresenter() {

            @Override
            public void onSuccess(AdResult data) {
                super.onSuccess(data);
                // Any non-success response, missing result, empty item list or failure passes
                // null, which hides the advert banner.
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                        showTopAdvertList(data.result.items);
                    } else {
                        showTopAdvertList(null);
                    }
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
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }

            @Override
            public String getStore_id() {
                return null;
            }
        }.async();
    }


    private void getShortcutList() {
        new ShortcutsListPresenter() {
            @Override
            public void onSuccess(ShoppingShortcutsResult data) {
                super.onSuccess(data);
                // The list is cleared before the success check, so an unsuccessful response
                // empties the grid. A failure instead leaves the previous shortcuts and shows them
                // again.
                shortcutList.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                        shortcutList.addAll(data.result.items);
                    }
                }
                showShortcutList();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showShortcutList();
            }

            @Override
            protected String getAgent_id() {
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }

        }.async();
    }

    private void getCustomAdvertList() {
        new CustomAdvertPresenter() {
            @Override
            public void onSuccess(CustomAdvertResult data) {
                super.onSuccess(data);
                // Same pattern as the shortcuts: an unsuccessful response empties the list, while
                // a failure shows the previous adverts again.
                customAdvertBeans.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNullWithListSize(data.result)) {
                        customAdvertBeans.addAll(data.result);
                    }
                }
                showCustomAdvertList();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showCustomAdvertList();
            }

            @Override
            public String getAgent_id() {
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }

            @Override
            public String getId() {
                return null;
            }

            @Override
            public int getAll() {
                return 1;
            }

            @Override
            public int getLocation() {
                return 2;
            }
        }.async();
    }


    private void getProductTagList() {
        new ProductTagPresenter() {

            @Override
            public void onSuccess(ProductTagResult data) {
                super.onSuccess(data);
                // Cleared before refilling because showProductTagList prepends "全部" each time it
                // runs.
                productTabList.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                        productTabList.addAll(data.result.items);
                    }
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
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }

            @Override
            public String getStore_id() {
                return null;
            }
        }.async();
    }

    private void getProductList() {
        // The progress dialog opened here is closed by bindData for all three outcomes.
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new ProductListPresenter() {
            @Override
            public void onSuccess(ProductListResult data) {
                super.onSuccess(data);
                ArrayList<ProductListResult.Product> list = null;
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                        list = data.result.items;
                    }
                }
                // The outcome passed to bindData: 1 when items came back, 2 when the response was
                // unsuccessful or had no items, 3 when the request failed.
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
                // Requests pageSize (20) items for the page number held in page; both are sent as
                // strings.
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
            public String getAgent_id() {
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }
        }.async();
    }


    private void bindData(int type, ArrayList<ProductListResult.Product> list) {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        switch (type) {
            case 1://成功
                // A successful refresh replaces the list and sets the next page to 2; a successful
                // load-more appends and moves to the next page. For example, after a refresh, a
                // pull-up asks for page 2, and success sets page to 3.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }
                shoppingProductListAdapter.notifyDataSetChanged();
                pullToRefreshScrollView.onRefreshComplete();
                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                showProductList();
                break;
            case 2://加载结束
                // An empty load-more only ends the load and keeps the list. An empty refresh
                // clears the list and shows the empty text. In both cases pull-up is switched off,
                // because no further page is expected.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    showProductList();
                }
                pullToRefreshScrollView.onRefreshComplete();
                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            // On failure the list and page are left as they were. A failed refresh has already set
            // page to 1, so pull-up is switched off until a refresh succeeds. The busy flags are
            // reset.
            case 3://请求异常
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

    private void showProductList() {
        // Shows the list when it has items and the empty-result text otherwise.
        if (Utils.notNullWithListSize(mList)) {
            product_list.setVisibility(View.VISIBLE);
            product_empty_result.setVisibility(View.GONE);
        } else {
            product_list.setVisibility(View.GONE);
            product_empty_result.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Events without a store are ignored. Otherwise the store info and sections are reloaded and
     * the startup advert is checked for the new store; the header layout is left as it is.
     */
    public void onEventMainThread(StoreSelectEvent event) {
        if (Utils.notNull(event.store)) {
            showSelectStore();
            request();
            getStoreAdData();
        }
    }

    /**
     * Rebuilds the header layout for the current store type; update then reruns all the section
     * requests.
     */
    public void onEventMainThread(ShoppingViewRequestLayoutEvent event) {
        update();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while a refresh or load is in flight, so at most one product request runs from
        // the pull gestures.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            page = 1;
            getProductList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page is left unchanged here; it already holds the next page, set by the last successful
        // bindData.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getProductList();
        }
    }

    @OnClick({R.id.location_address, R.id.search_product, R.id.online_search_product, R.id.product_tag_more, R.id.open_sj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_address:
                StoreListSelectActivity.start(getContext());
                break;
            case R.id.product_tag_more:
                // A rotation of 0 means the grid is collapsed, so the click expands it; any other
                // rotation collapses it.
                int mode = -1;
                if (product_tag_more.getRotation() == 0) {
                    mode = 1;
                }
                showTabMode(mode);
                break;
            case R.id.online_search_product:
            case R.id.search_product:
                SearchActivity.start(getContext());
                break;
            case R.id.open_sj:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so event handlers no longer run after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
