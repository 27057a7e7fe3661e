/*
 * Lists the user's coupons for one status passed in the fragment arguments. The adapter is created
 * once in initData, and the list is fetched again in every onResume, so it refreshes when the user
 * comes back to the screen. Each response clears and refills the shared list before showCouponList
 * picks the list or the empty view. Selecting a coupon posts a TabEvent and closes the host
 * activity, and the adapter reads the status back through getStatus.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.MineCouponAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.event.TabEvent;
import com.velletra.mobile.model.MineCouponListResult;
import com.velletra.mobile.presenter.MineCouponListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MineCouponFragment extends BaseFragment implements MineCouponAdapter.CouponListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;

    MineCouponAdapter couponoCenterdapter;
    ArrayList<MineCouponListResult.Coupon> list = new ArrayList<>();
    /**
     * Coupon status filter from the arguments; it is used both in the request and by the adapter
     * through getStatus.
     */
    int status;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_couponcenter_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs arguments containing "status"; the value is read once and used for every later
        // reload.
        status = getArguments().getInt("status");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setLayoutManager(linearLayoutManager);
        couponoCenterdapter = new MineCouponAdapter(getContext(), this);
        recyclerView.setAdapter(couponoCenterdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here instead of in initData means the list reloads each time the fragment
        // resumes, including the first time.
        getCouponList();
    }

    //获取我的优惠劵列表
    private void getCouponList() {
        new MineCouponListPresenter() {
            @Override
            public void onSuccess(MineCouponListResult data) {
                super.onSuccess(data);
                // Cleared on every response, so an unsuccessful or empty result shows the empty
                // view.
                list.clear();
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    list.addAll(data.result.items);
                }
                showCouponList();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failed request keeps the previous items and only refreshes the visibility.
                showCouponList();
            }

            @Override
            protected int status() {
                return MineCouponFragment.this.status;
            }

            @Override
            protected int limit() {
                // Asks for up to 100 coupons starting at offset 0, with type -1 passed as the type
                // filter.
                return 100;
            }

            @Override
            protected int offset() {
                return 0;
            }

            @Override
            protected int type() {
                return -1;
            }
        }.async();
    }

    //显示优惠劵列表
    private void showCouponList() {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if (Utils.notNullWithListSize(list)) {
            couponoCenterdapter.setData(list);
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

    @Override
    public void onSelect(MineCouponListResult.Coupon coupon) {
        // Posts TabEvent(0), then finishes the hosting activity, so the user lands back on the tab
        // screen behind it.
        EventBus.getDefault().post(new TabEvent(0));
        getActivity().finish();
    }

    @Override
    public int getStatus() {
        return status;
    }
}
