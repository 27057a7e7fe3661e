/*
 * Shows a searchable, sortable two-column grid of products with pull-down refresh and pull-up
 * paging. Every load goes through getProductList, which numbers the request so that only the
 * latest answer is applied, and then through bindData, which updates page, mList and the pull mode
 * according to whether items came back, none came back, or the request threw. The flags
 * mIsRefreshing and mIsLoading record which kind of load is pending: a refresh restarts at page 1
 * and replaces the list, while a load appends the next page. The first load, search actions and
 * sort taps all take the refresh path.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ProductGridAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.ProductListResult;
import com.velletra.mobile.presenter.ProductListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class ProductListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Wraps the RecyclerView; recyclerView is taken from it in initData.
     */
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView pullToRefreshScrollView;
    /**
     * Not bound by annotation; null until initData assigns it.
     */
    RecyclerView recyclerView;
    ProductGridAdapter productListAdapter;

    @BindView(R.id.search_bar)
    ExpressionEditText search_bar;

    @BindView(R.id.count_sort_up)
    ImageView count_sort_up;
    @BindView(R.id.count_sort_down)
    ImageView count_sort_down;
    @BindView(R.id.price_sort_up)
    ImageView price_sort_up;
    @BindView(R.id.price_sort_down)
    ImageView price_sort_down;
    @BindView(R.id.count_name)
    public TextView count_name;
    @BindView(R.id.price_name)
    public TextView price_name;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.sort_layout)
    View sort_layout;

    @BindView(R.id.rl_empty)
    View rl_empty;

    /**
     * sortBy is 2 for count and 3 for price; sort 0 shows the down arrow and 1 the up arrow, as
     * set by onClick and drawn by updateSortStyle.
     */
    private int sortBy = 2;//排序字段
    private int sort = 0;//升序 降序
    /**
     * page is the next page to request and moves in bindData; pageSize is sent as the limit.
     */
    private int page = 1, pageSize = 20;

    /**
     * True while a page-1 load is pending; the pull handlers start nothing while this or
     * mIsLoading is set.
     */
    private boolean mIsRefreshing = false;
    /**
     * True while a next-page load is pending; bindData uses it to tell a page append from a
     * refresh.
     */
    private boolean mIsLoading = false;
    /**
     * Counts product requests. Only the answer to the latest one is applied, so a new sort or
     * search replaces the result of a request still in flight.
     */
    private int requestCount = 0;
    /**
     * Given to the adapter once in initData; bindData changes it in place and then notifies the
     * adapter.
     */
    ArrayList<ProductListResult.Product> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_product_list;
    }

    /**
     * The name is written into the search bar and sent as the product name filter on the first
     * load.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("商品列表");

        // Both pulls are enabled; bindData narrows this to pull-down only when no more pages are
        // expected.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(this);

        String name = getIntent().getStringExtra("name");
        search_bar.setText(name);

        GridLayoutManager productGridLayoutManager = new GridLayoutManager(this, 2);
        productGridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView = pullToRefreshScrollView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.app_content_padding), false));
        recyclerView.setLayoutManager(productGridLayoutManager);
        productListAdapter = new ProductGridAdapter(this);
        productListAdapter.setData(mList);
        recyclerView.setAdapter(productListAdapter);

        // Starts with count sorting and sort 0, so the count label and its down arrow are
        // highlighted.
        updateSortStyle();


        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Clearing mIsLoading makes bindData treat the reply as a refresh even if a page
                // load was pending; that older reply is then dropped by the request counter.
                mIsLoading = false;
                mIsRefreshing = true;
                page = 1;
                getProductList();
                // Any editor action reloads from page 1 through the refresh path.
                return false;
            }
        });

        // First load is marked as a refresh. On success page goes from 1 to 2 and the items
        // replace the empty list.
        mIsRefreshing = true;
        getProductList();
    }

    private void getProductList() {
        // The dialog is hidden in bindData, which only the latest request reaches, so outdated
        // replies leave it to the newer one.
        LoadingDataView.getInstance().showProgressDialog(ProductListActivity.this);
        // Each call takes a new number; a reply whose number no longer matches requestCount is
        // ignored.
        final int request = ++requestCount;
        ProductListPresenter asyncTask = new ProductListPresenter() {

            @Override
            public void onSuccess(ProductListResult data) {
                super.onSuccess(data);
                if (request != requestCount) {
                    return;
                }
                ArrayList<ProductListResult.Product> temProductList = null;
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    temProductList = data.result.items;
                }
                // bindData cases: 1 when items came back, 2 for an unsuccessful reply or no items,
                // 3 when the request threw.
                int type = 1;
                if (temProductList == null || temProductList.size() == 0) {
                    type = 2;
                }

                bindData(type, temProductList);
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                if (request != requestCount) {
                    return;
                }
                bindData(3, null);
            }


            @Override
            protected String getProduct_tag_id() {
                return null;
            }


            @Override
            public String limit() {
                return "" + pageSize;
            }

            @Override
            protected String getPage_no() {
                return "" + page;
            }

            @Override
            public String getProduct_name() {
                // Blank search text, after trimming, is sent as null instead of an empty name.
                if (Utils.notNull(search_bar.getText().toString().trim())) {
                    return search_bar.getText().toString().trim();
                }
                return null;
            }

            @Override
            public int getSort_by() {
                return sortBy;
            }

            @Override
            public int getSort() {
                return sort;
            }

            @Override
            protected String getName() {
                return null;
            }

            @Override
            public String getAgent_id() {
                // Filters by the current store's id when DataCenter has a store, otherwise sends
                // null.
                if(Utils.notNull( DataCenter.getCurrentStore())){
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }
        };

        asyncTask.async();
    }

    /**
     * Shows the grid and sort bar when mList has items; otherwise hides both and shows the empty
     * view.
     */
    private void showProductList() {
        if (Utils.notNullWithListSize(mList)) {
            recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            sort_layout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            sort_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a reply to page, mList, the flags and the pull mode; type is one of the three codes
     * chosen in getProductList.
     */
    private void bindData(int type, ArrayList<ProductListResult.Product> list) {

        LoadingDataView.getInstance().hideProgressDialog(ProductListActivity.this);
        switch (type) {
            case 1:
                // A refresh just fetched page 1, so the next load must ask for page 2 and the old
                // items are dropped first.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    // Appending: after page 2 arrives, page becomes 3 for the next pull-up.
                    page++;
                    mIsLoading = false;
                }


                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }

                productListAdapter.notifyDataSetChanged();
                pullToRefreshScrollView.onRefreshComplete();
                // Pull-up is turned back on because a non-empty page suggests more may follow.
                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                showProductList();

                break;
            case 2:
                // An empty next page keeps the current items; an empty refresh clears them and
                // shows the empty view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    //没有刷新到数据
                    mIsRefreshing = false;
                    mList.clear();
                    showProductList();
                }

                pullToRefreshScrollView.onRefreshComplete();
                // No more pages are expected, so only pull-down stays available until a later load
                // returns items.
                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // On an exception the list stays as it was. A failed refresh has already set page
                // to 1, so pull-up is switched off until a refresh succeeds.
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
     * 恢复默认排序样式
     */
    private void restoreSortStyle() {
        // Every label goes black and every arrow grey so that updateSortStyle can then highlight
        // just one label and arrow.
        count_name.setTextColor(ContextCompat.getColor(this, R.color.black));
        price_name.setTextColor(ContextCompat.getColor(this, R.color.black));
        count_sort_up.setImageResource(R.drawable.icon_sort_gray_up);
        count_sort_down.setImageResource(R.drawable.icon_sort_gray_donw);
        price_sort_up.setImageResource(R.drawable.icon_sort_gray_up);
        price_sort_down.setImageResource(R.drawable.icon_sort_gray_donw);

    }

    /**
     * 更新选择的样式
     */
    private void updateSortStyle() {
        // For example, sortBy 3 with sort 1 colors the price label red and shows the red up arrow
        // beside it.
        restoreSortStyle();
        if (sort == 0) {
            if (sortBy == 2) {
                count_name.setTextColor(ContextCompat.getColor(this, R.color.red_F85B92));
                count_sort_down.setImageResource(R.drawable.icon_sort_red_down);
            } else {
                price_name.setTextColor(ContextCompat.getColor(this, R.color.red_F85B92));
                price_sort_down.setImageResource(R.drawable.icon_sort_red_down);
            }
        } else {
            if (sortBy == 2) {
                count_name.setTextColor(ContextCompat.getColor(this, R.color.red_F85B92));
                count_sort_up.setImageResource(R.drawable.icon_sort_red_up);
            } else {
                price_name.setTextColor(ContextCompat.getColor(this, R.color.red_F85B92));
                price_sort_up.setImageResource(R.drawable.icon_sort_red_up);
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down is ignored while any load is pending, so two loads never overlap through the
        // pull handlers.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            page = 1;
            getProductList();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!mIsRefreshing && !mIsLoading) {
            // Requests the current page value; bindData advances it only after that page arrives.
            mIsLoading = true;
            getProductList();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.goback_btn, R.id.count_layout, R.id.price_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback_btn://返回按钮
                finish();
                break;
            case R.id.count_layout://按数量排序
                // Tapping the active sort flips its direction; tapping the other one switches to
                // it with sort 0. For example, count with sort 0 tapped again gives sort 1, then a
                // price tap gives sortBy 3 and sort 0.
                if (sortBy == 2) {//之前是数量排序  则继续选中数量排序。切换状态
                    sort = sort == 0 ? 1 : 0;
                } else {
                    sort = 0;//切换数量排序时，默认降序
                }
                sortBy = 2;
                updateSortStyle();
                // A new sort reloads from page 1 as a refresh; the request counter discards any
                // reply still pending for the old order.
                mIsLoading = false;
                mIsRefreshing = true;
                page = 1;
                getProductList();
                break;
            case R.id.price_layout://按价格排序
                if (sortBy == 3) {//之前是价格排序  则继续选中价格排序。切换状态
                    sort = sort == 0 ? 1 : 0;
                } else {
                    sort = 0;//切换价格排序时，默认降序
                }
                sortBy = 3;
                updateSortStyle();
                mIsLoading = false;
                mIsRefreshing = true;
                page = 1;
                getProductList();
                break;
        }
    }
}
