/*
 * Shows the orders for one order status in a pull-to-refresh list, paging forward on pull-up and
 * reloading page 1 on resume, on pull-down or on an OrderRefreshEvent. getList sends page, page
 * size and status through an anonymous OrderListPresenter, whose callbacks copy order fields down
 * onto each store and product and then pass a result kind (1 items, 2 empty, 3 failure) to
 * showOrderList. showOrderList clears or appends to mList, which was handed to the adapter once in
 * initData, updates the page counter and the mIsRefreshing and mIsLoading flags, and switches
 * between the list and the empty view. Row actions from the adapter either open another screen or
 * call a presenter that posts OrderRefreshEvent on success. initData must run first, since it
 * registers with EventBus and reads status.
 */
package com.velletra.mobile.framents;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.CommentSaveActivity;
import com.velletra.mobile.activity.LogisticsListActivity;
import com.velletra.mobile.activity.OrderDetailActivity;
import com.velletra.mobile.activity.ReturnApplyActivity;
import com.velletra.mobile.adapter.OrderAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.event.OrderRefreshEvent;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.presenter.OrderCancelPresenter;
import com.velletra.mobile.presenter.OrderCofirmReceivePresenter;
import com.velletra.mobile.presenter.OrderListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;

public class OrderListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, OrderAdapter.OrderOpationListener {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.rl_empty)
    View fail_view;

    OrderAdapter orderAdapter;

    /**
     * Order status read from the "status" argument and sent as the list filter.
     */
    int status;
    /**
     * Next page number to request: a successful refresh loads page 1 and leaves 2, and each
     * successful pull-up increments it, so refresh then two pull-ups request pages 1, 2 and 3 and
     * leave 4.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True from the start of a page-1 reload until its result is shown. The pull handlers start
     * nothing while it or mIsLoading is set.
     */
    private boolean mIsRefreshing = false;
    /**
     * True from a pull-up until its page is shown; it tells showOrderList whether an empty result
     * means end of data or an empty list.
     */
    private boolean mIsLoading = false;

    /**
     * The same instance is passed to the adapter in initData and is only cleared or appended to
     * afterwards, followed by notifyDataSetChanged.
     */
    ArrayList<OrderListResult.OrderList> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for OrderRefreshEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The fragment must be created with arguments; a missing "status" key gives 0.
        status = getArguments().getInt("status");

        // BOTH enables pull-down and pull-up; showOrderList narrows this to pull-down only when a
        // request returns no items or a refresh fails.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        orderAdapter = new OrderAdapter(getContext(), this);
        orderAdapter.setData(mList);
        mRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, such as after coming back from a detail,
        // return or comment screen, without checking whether another request is pending.
        mIsRefreshing = true;
        page = 1;
        getList();
    }

    private void getList() {
        // Every callback path hides this dialog again, through showOrderList or directly.
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new OrderListPresenter() {
            @Override
            public int limit() {
                return pageSize;
            }

            @Override
            public int page_no() {
                return page;
            }

            @Override
            public int status() {
                return status;
            }

            @Override
            public void onSuccess(OrderListResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
                ArrayList<OrderListResult.OrderList> list = null;
                // The response check is applied first; a response that fails it, or that has no
                // items, leaves list null and is shown as kind 2 rather than as a failure.
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    for (OrderListResult.OrderList orderList : data.result.items) {
                        // Copies order-level fields down onto each store and each product line, so
                        // nested items carry their order's id, level and status; the store gets
                        // the id through U.toInt while the product keeps the string id.
                        if (Utils.notNullWithListSize(orderList.stores)) {
                            for (SettlementResult.Stores store : orderList.stores) {
                                store.order_id = U.toInt(orderList.id);
                                store.level = orderList.level;
                                if (Utils.notNullWithListSize(store.order_sub)) {
                                    for (SettlementResult.OrderProduct product : store.order_sub) {
                                        product.order_status_des = orderList.order_status_desc;
                                        product.order_status = orderList.order_status;
                                        product.order_id = orderList.id;
                                        product.level = orderList.level;
                                    }
                                }
                            }
                        }
                    }

                    list = data.result.items;
                }

                // 1: items loaded, 2: no items
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }
                showOrderList(type, list);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Failure passes no list; showOrderList leaves mList as it was.
                showOrderList(3, null);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
            }
        }.async();
    }

    /**
     * The status parameter here is the result kind, not the order-status field it shadows.
     */
    private void showOrderList(int status, ArrayList<OrderListResult.OrderList> list) {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        switch (status) {
            case 1:
                // A refresh replaces the list: it is cleared before the new page is added and page
                // becomes 2 because page 1 has just arrived. A pull-up keeps the list and moves
                // page on by one.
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

                orderAdapter.notifyDataSetChanged();
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Restores pull-up in case an earlier empty result had switched it off.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty page during pull-up means the end of the data, so the loaded orders
                // stay; an empty result otherwise clears the list and shows the empty view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Only pull-down remains, so no further page is requested after the end is
                // reached. With pageSize 20, a first page of 20 and an empty page 2 stop pull-up
                // until the next successful refresh restores it.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // On failure the list keeps whatever it held before. A failed refresh has already
                // set page to 1, so pull-up is switched off until a refresh succeeds.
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

    /**
     * Reached only from the confirm button of the dialog built in cancel.
     */
    private void cancelOrder(final String id) {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new OrderCancelPresenter() {
            @Override
            protected String id() {
                return id;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    ToastHelper.show("取消成功");
                    // Every registered order list reloads page 1 from this event, so lists for
                    // other statuses also pick up the cancellation. This list reloads from it too.
                    EventBus.getDefault().post(new OrderRefreshEvent());
                } else {
                    ToastHelper.show("取消失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
                ToastHelper.show("取消失败");
            }
        }.async();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignores a pull while a refresh or a pull-up is still pending, so two requests never race
        // to change page and mList from pull gestures.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            page = 1;
            getList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up reuses the current page value, which the last successful load already advanced.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getList();
        }
    }

    /**
     * EventBus calls this method on the main thread because of its onEventMainThread name, so it
     * can touch the views. It reloads page 1 whatever request is pending.
     */
    public void onEventMainThread(OrderRefreshEvent orderRefreshEvent) {
        mIsRefreshing = true;
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onDestroyView, so events keep reaching the fragment for
        // its whole life.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void cancel(final OrderListResult.OrderList orderList) {
        // The negative button has no listener and only closes the dialog; the positive button
        // closes it and then sends the cancellation for this order's id.
        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(getContext()).setMessage("确定取消订单吗").setNegativeButton("消取", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                cancelOrder(orderList.id);
            }
        }).setCancelable(true).build();
        dialog.show();
    }

    @Override
    public void prePay(OrderListResult.OrderList orderList) {
        // Pending payment is not handled here; it opens the order detail screen with the order id
        // and level.
        OrderDetailActivity.start(getContext(), orderList.id, orderList.level);
    }

    @Override
    public void returnOrder(OrderListResult.OrderList orderList) {
        // Opens the return application for this order, passing id and level like prePay.
        ReturnApplyActivity.start(getContext(), orderList.id, orderList.level);
    }

    @Override
    public void logistics(OrderListResult.OrderList orderList) {
        // The logistics screen needs only the order id.
        LogisticsListActivity.start(getContext(), orderList.id);
    }

    @Override
    public void confirmReceipt(final OrderListResult.OrderList orderList) {
        // Confirming receipt calls the server straight away, with no confirmation dialog, and
        // reloads the lists on success.
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new OrderCofirmReceivePresenter() {

            @Override
            public String orderId() {
                return orderList.id;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    ToastHelper.show("确认收货成功");
                    // Like a cancellation: every order list reloads page 1, so the order leaves
                    // "待收货" and shows under "已完成".
                    EventBus.getDefault().post(new OrderRefreshEvent());
                } else {
                    ToastHelper.show("确认收货失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
                ToastHelper.show("确认收货失败");
            }
        }.async();
    }

    @Override
    public void comment(OrderListResult.OrderList orderList) {
        // The comment screen receives the whole order object rather than its id.
        CommentSaveActivity.start(getContext(), orderList);
    }
}
