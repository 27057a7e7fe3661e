/*
 * Shows one live-stream list whose filter comes from the fragment's "name" argument. initData sets
 * up a vertical RecyclerView and sends one request for up to 30 items, with a progress dialog
 * shown while it loads. On success the shared list is refilled. Both success and failure end in
 * showLiveList, which hides the dialog and shows either the list or the empty view.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.LiveListAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.LiveResult;
import com.velletra.mobile.presenter.CommonLivePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;

    LiveListAdapter liveListAdapter;
    ArrayList<LiveResult.Live> lives = new ArrayList<>();
    /**
     * Tab label from the arguments; getLiveStatus turns it into the status code sent with the
     * request.
     */
    String name;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs arguments containing "name"; the label is read once here and used for every
        // request.
        name = getArguments().getString("name");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setLayoutManager(linearLayoutManager);
        liveListAdapter = new LiveListAdapter(getContext());
        recyclerView.setAdapter(liveListAdapter);
        getLiveList();
    }

    //获取直播列表
    private void getLiveList() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new CommonLivePresenter() {
            @Override
            public int getPage_no() {
                return 0;
            }

            @Override
            public int getLimit() {
                return 30;
            }

            @Override
            public int getStatus() {
                // Worked at request time from name, so each fragment instance always asks for a
                // single status.
                return getLiveStatus();
            }

            @Override
            public void onSuccess(LiveResult data) {
                super.onSuccess(data);
                // Clears the list before refilling, so an empty or unsuccessful response shows the
                // empty view instead of stale items.
                lives.clear();
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    lives.addAll(data.result.items);
                }
                showLiveList();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // On failure the list is not cleared, so whatever it already held is shown; on the
                // first load that is nothing.
                showLiveList();
            }
        }.async();
    }

    /**
     * Maps each of the three known tab labels to 101, 102 or 103; any other label sends 0.
     */
    private int getLiveStatus() {
        if (name.equals("正在直播")) {
            return 101;
        } else if (name.equals("直播预约")) {
            return 102;
        } else if (name.equals("直播回放")) {
            return 103;
        } else {
            return 0;
        }
    }

    //显示直播列表
    private void showLiveList() {
        // Hides the dialog in both branches, because the success and failure paths both end here.
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if (Utils.notNullWithListSize(lives)) {
            liveListAdapter.setData(lives);
            //显示List
            recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            //空白
            recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
