/*
 * Lists the return requests for one status in a plain RecyclerView and reloads them each time the
 * fragment resumes. getList asks OrderReturnListPresenter for one block of up to 50 records from
 * offset 0, filtered by status and the current user's id. The success callback replaces mList, and
 * showOrderList then chooses between the list and the empty view. There is no paging or
 * pull-to-refresh.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.OrderReturnAdapter;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.mobile.presenter.OrderReturnListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class OrderReturnFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_empty)
    View fail_view;

    OrderReturnAdapter orderAdapter;

    int status;
    /**
     * Sent as the offset and never changed, so only the first pageSize records, at most 50, are
     * ever fetched.
     */
    private int page = 0;
    private int pageSize = 50;

    ArrayList<OrderReturnListResult.OrderReturn> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_return_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        status = getArguments().getInt("status");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets the status at construction and its rows only later, from showOrderList.
        orderAdapter = new OrderReturnAdapter(getContext(), status);
        mRecyclerView.setAdapter(orderAdapter);



    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a fresh request and shows the progress dialog.
        getList();
    }

    private void getList() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new OrderReturnListPresenter() {
            @Override
            public int limit() {
                return pageSize;
            }

            @Override
            public int offset() {
                return page;
            }

            @Override
            public int status() {
                return status;
            }

            @Override
            public int sort() {
                return 0;
            }

            @Override
            public String store_id() {
                return null;
            }

            @Override
            public String agent_id() {
                return null;
            }

            @Override
            public String business_code() {
                return "velletra-service";
            }

            @Override
            public String condition() {
                return null;
            }

            @Override
            public String customer_user_id() {
                // Sends no customer id when DataCenter.userInfo is null.
                return Utils.notNull(DataCenter.userInfo) ? DataCenter.userInfo.user_id : null;
            }

            @Override
            public void onSuccess(OrderReturnListResult data) {
                super.onSuccess(data);
                // mList is cleared and then, on a usable response, pointed at the response's own
                // items list. A failed request skips this, so the previous rows stay on screen.
                mList.clear();
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items))
                    mList = data.result.items;

                showOrderList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showOrderList();
            }
        }.async();
    }

    private void showOrderList() {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if (Utils.notNullWithListSize(mList)) {
            fail_view.setVisibility(View.GONE);
            // Data reaches the adapter only when the list is non-empty; an empty result just hides
            // the RecyclerView and leaves the adapter's old rows in place.
            orderAdapter.setData(mList);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            fail_view.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
