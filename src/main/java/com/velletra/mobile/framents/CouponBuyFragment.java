/*
 * Shows a vertical list of the user's coupons, filtered by a status integer from the fragment
 * arguments, and reloads it on every resume. initData must run first: it reads the status and
 * attaches CouponBuyAdapter. getCouponList then asks for up to 100 coupons from offset 0 and fills
 * the shared list field. showCouponList switches between the list and the empty placeholder. The
 * adapter calls back through onSelect and getStatus, so one status value drives both the request
 * and the adapter.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.CouponBuyAdapter;
import com.velletra.mobile.event.TabEvent;
import com.velletra.mobile.model.MineCouponListResult;
import com.velletra.mobile.presenter.CouponBuyPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CouponBuyFragment extends BaseFragment implements CouponBuyAdapter.CouponListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;
    CouponBuyAdapter couponoCenterdapter;
    /**
     * Reused across reloads and passed to the adapter by setData; it is cleared at the start of
     * each successful response, so old items disappear when the server returns none.
     */
    ArrayList<MineCouponListResult.Coupon> list=new ArrayList<>();
    /**
     * Read from the "status" argument in initData; refunded() returns it for the request and
     * getStatus() returns it for the adapter.
     */
    int status;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_couponcenter_list;
    }

    public void initData(Bundle savedInstanceState){
        // getArguments() must be set, or this call throws; a missing "status" key yields the
        // Bundle default of 0.
        status=getArguments().getInt("status");
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        couponoCenterdapter=new CouponBuyAdapter(getContext(),this);
        recyclerView.setAdapter(couponoCenterdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list each time the fragment comes
        // back to the foreground.
        getCouponList();
    }

    private void getCouponList(){
        new CouponBuyPresenter(){
            @Override
            public void onSuccess(MineCouponListResult data) {
                super.onSuccess(data);
                // Clearing before the checks means a non-success reply or an empty result shows
                // the empty view rather than old coupons.
                list.clear();
                if(com.velletra.mobile.client.T.isSuccess(data)&&Utils.notNull(data.result)&&Utils.notNullWithListSize(data.result.items)) {
                    list.addAll(data.result.items);
                }
                showCouponList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The list is left as it was on failure, so showCouponList redraws the last loaded
                // coupons or the empty view.
                showCouponList();
            }

            @Override
            protected int refunded() {
                return status;
            }

            @Override
            protected int limit() {
                // One page of at most 100 from offset 0; coupons beyond the first 100 are not
                // requested.
                return 100;
            }

            @Override
            protected int offset() {
                return 0;
            }
        }.async();
    }

    private void showCouponList(){
        // Runs on every outcome, before the visibility swap.
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if(Utils.notNullWithListSize(list)){
            couponoCenterdapter.setData(list);
            recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSelect(MineCouponListResult.Coupon group) {
        // Posts a TabEvent with 0 to EventBus subscribers, then finishes the hosting activity.
        EventBus.getDefault().post(new TabEvent(0));
        getActivity().finish();
    }

    @Override
    public int getStatus() {
        return status;
    }
}
