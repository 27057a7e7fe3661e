/*
 * Lists the signed-in user's browsing history with pull-down refresh and pull-up paging. onResume
 * restarts from page 1 each time the screen comes to the front. Each pull calls getData, which
 * asks BehaveLogListPresenter for page `page` of pageSize items and passes the outcome to bindData
 * as a code: 1 for items, 2 for an empty or rejected response, 3 for a failure. mIsRefreshing and
 * mIsLoading mark which kind of request is pending and block another one until bindData clears
 * them. bindData also moves page forward and turns pull-up off after an empty page.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.BehavaLogProductAdapter;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.BehavaLogListResult;
import com.velletra.mobile.presenter.BehaveLogListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

import welriro.rio.core.U;

public class MineBehavaLogListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {


    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_empty)
    View fail_view;

    BehavaLogProductAdapter behavaLogProductAdapter;
    /**
     * Number of the next page to request: a refresh sends 1 and sets it to 2 on success, and each
     * successful pull-up adds one, so a refresh followed by two pull-ups sends pages 1, 2 and 3.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The pull handlers start a request only when both flags are false; bindData clears them when
     * the response arrives.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;
    /**
     * This list is passed to the adapter in initData and afterwards is only cleared and appended
     * to, with each change followed by notifyDataSetChanged.
     */
    ArrayList<BehavaLogListResult.BehaveLog> mList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MineBehavaLogListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("浏览记录");
        title.setVisibility(View.VISIBLE);
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        behavaLogProductAdapter = new BehavaLogProductAdapter(this);
        behavaLogProductAdapter.setData(mList);
        mRecyclerView.setAdapter(behavaLogProductAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after initData on first start, so this is the first load, and
        // returning to the screen reloads page 1 as a refresh.
        mIsRefreshing = true;
        page = 1;
        getData();
    }


    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new BehaveLogListPresenter() {

            @Override
            protected String user_id() {
                if (Utils.notNull(DataCenter.userInfo)) {
                    return DataCenter.userInfo.user_id;
                }
                // With no stored user info, the presenter gets a null user id.
                return null;
            }

            @Override
            protected int limit() {
                return pageSize;
            }

            @Override
            protected int page_no() {
                return page;
            }

            @Override
            protected int product_view_only() {
                return 1;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                bindData(3, null);
            }

            @Override
            public void onSuccess(BehavaLogListResult data) {
                ArrayList<BehavaLogListResult.BehaveLog> result = null;
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.items)) {
                            result = data.result.items;
                        }
                    }
                }
                // Code 1 needs a non-empty list; a rejected response, a null result and an empty
                // items list all become code 2.
                bindData((result != null && result.size() != 0) ? 1 : 2, result);
            }

        }.async();
    }

    private void bindData(int code, ArrayList<BehavaLogListResult.BehaveLog> result) {
        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (code) {
            case 1://有数据
                // After a refresh, page 1 was just loaded, so the old items are dropped and the
                // next pull-up asks for page 2.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page = page + 1;
                    mIsLoading = false;
                }
                if(Utils.notNullWithListSize(result)) {
                    mList.addAll(result);
                }
                behavaLogProductAdapter.notifyDataSetChanged();
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2://无数据
                // An empty pull-up keeps the items already shown; otherwise an empty first page
                // clears the list and shows the empty panel.
                if (mIsLoading) {
                    mIsLoading = false;
                }else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // No more pages are expected, so only pull-down stays on; a later load with items
                // restores BOTH.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                break;
            case 3://网络错误
                // On error both flags are reset so the next pull can start a request. page is
                // unchanged, so a failed pull-up retries the same page; a failed refresh has
                // already set page to 1, so pull-up is switched off until a refresh succeeds.
                boolean refreshFailed = mIsRefreshing;
                mIsRefreshing = false;
                mIsLoading = false;
                if (U.isNull(mList)) {
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    fail_view.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                refreshRecyclerView.onRefreshComplete();
                if (refreshFailed) {
                    refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_behave_log_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.goback_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.goback_btn) {
            finish();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while a request is pending; page resets to 1 so the refresh asks for the first
        // page again.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            page = 1;
            getData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            // page already holds the next page number, so it is sent unchanged.
            getData();
        }
    }
}
