/*
 * Shows a vertical list of point records filtered by the int "type" argument. initData sets up the
 * RecyclerView and adapter and then requests the first 100 records once. showPointList switches
 * between the list and the empty view depending on whether any records are held. onResume does not
 * reload, so the list reflects only that first request.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.PointListAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.PointListResult;
import com.velletra.mobile.presenter.MinePointListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class MinePointFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;

    PointListAdapter pointListAdapter;
    ArrayList<PointListResult.PointBean> list = new ArrayList<PointListResult.PointBean>();
    /**
     * Read from the "type" argument. Bundle.getInt returns 0 when the key is absent, and
     * getArguments must not be null.
     */
    int type;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_couponcenter_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = this.getArguments().getInt("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        pointListAdapter = new PointListAdapter(getContext());
        recyclerView.setAdapter(pointListAdapter);
        // Called after the adapter is attached, so the callback can pass data to it straight away.
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getList() {
        new MinePointListPresenter() {
            @Override
            protected int type() {
                return type;
            }

            @Override
            protected int limit() {
                return 100;
            }

            @Override
            protected int offset() {
                return 0;
            }

            @Override
            public void onSuccess(PointListResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.items)) {
                            // The list is replaced only when items is non-empty. Otherwise it
                            // stays empty and the empty view is shown.
                            list = data.result.items;
                        }
                    }
                }
                showPointList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failure takes the same path, which shows the empty view while no records are
                // held.
                showPointList();
            }
        }.async();
    }

    private void showPointList() {
        // Runs on both the success and the failure path, so the progress dialog is hidden either
        // way.
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        // A non-empty list is passed to the adapter and the recycler is shown. An empty list shows
        // rl_empty instead.
        if (Utils.notNullWithListSize(list)) {
            pointListAdapter.setData(list);
            recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
