/*
 * Lists coupons of one type, taken from the fragment arguments, and lets the user act on each.
 * Type 1 claims a coupon through CouponReceivePresenter; any other type starts a payment through
 * PayUtils. initData registers with EventBus and sets up the adapter, onResume loads up to 100
 * coupons into the shared lives list, and showLiveList switches between the list and the empty
 * view. The list reloads after a successful claim and after any WxPayResponseEvent, and onDestroy
 * unregisters from EventBus.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.CouponoCenterdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.event.WxPayResponseEvent;
import com.velletra.mobile.model.CouponCenterResult;
import com.velletra.mobile.presenter.CouponCenterPresenter;
import com.velletra.mobile.presenter.CouponReceivePresenter;
import com.velletra.mobile.utils.PayUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.helper.ToastHelper;

public class CouponCenterFragment extends BaseFragment implements CouponoCenterdapter.CouponListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;
    CouponoCenterdapter couponoCenterdapter;
    /**
     * Read once in initData; it sets the request filter and also decides which action onSelect
     * takes.
     */
    int type;
    /**
     * Shared between getList's callbacks and showLiveList, and cleared on each successful
     * response.
     */
    ArrayList<CouponCenterResult.Coupon> lives=new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.fragment_couponcenter_list;
    }

    public void initData(Bundle savedInstanceState){
        // Pairs with the unregister in onDestroy; onEventMainThread receives events only while the
        // fragment is registered.
        EventBus.getDefault().register(this);
        type=getArguments().getInt("type");
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        couponoCenterdapter=new CouponoCenterdapter(getContext(),this);
        recyclerView.setAdapter(couponoCenterdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getList();
    }

    private void getList(){
        // Shown before the request; showLiveList hides it on both success and failure.
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new CouponCenterPresenter(){
            @Override
            protected int offset() {
                return 0;
            }

            @Override
            protected int type() {
                return type;
            }

            @Override
            protected int limit() {
                return 100;
            }

            @Override
            public void onSuccess(CouponCenterResult data) {
                super.onSuccess(data);
                // Clearing first means a non-success reply or empty items leaves the empty view
                // showing instead of old coupons.
                lives.clear();
                if(com.velletra.mobile.client.T.isSuccess(data)&&Utils.notNull(data.result)&&Utils.notNullWithListSize(data.result.items)) {
                    lives.addAll(data.result.items);
                }
                showLiveList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // lives is left as it was on failure, so the previous list is shown again.
                showLiveList();
            }
        }.async();
    }

    private void showLiveList(){
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if(Utils.notNullWithListSize(lives)){
            couponoCenterdapter.setData(lives);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSelect(CouponCenterResult.Coupon group) {
        // Type 1 sends a claim request for the coupon's id; any other type starts a payment with
        // the id converted to a string.
        if(type==1) {//领取优惠券
            LoadingDataView.getInstance().showProgressDialog(getContext());
            new CouponReceivePresenter() {
                @Override
                public void onSuccess(TResult data) {
                    super.onSuccess(data);
                    if (com.velletra.mobile.client.T.isSuccess(data)) {
                        ToastHelper.show("领取成功");
                        // A successful claim reloads the list from the server.
                        getList();
                    } else if (Utils.notNull(data.message)) {
                        ToastHelper.show(data.message);
                    } else {
                        ToastHelper.show("领取失败");
                    }
                    LoadingDataView.getInstance().hideProgressDialog(getContext());
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    ToastHelper.show("领取失败");
                    LoadingDataView.getInstance().hideProgressDialog(getContext());
                }

                @Override
                protected int id() {
                    // group is effectively final, so the anonymous presenter can read its id when
                    // the request is built.
                    return group.id;
                }

            }.async();
        }else {
            // There is no callback here; the list is reloaded in onEventMainThread when a
            // WxPayResponseEvent arrives.
            PayUtils.doCouponPay(getContext(),String.valueOf(group.id));
        }
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * greenrobot EventBus finds onEventMainThread by name and calls it on the main thread; every
     * WxPayResponseEvent triggers a reload, whatever it contains.
     */
    public void onEventMainThread(WxPayResponseEvent event) {
        getList();
    }
}
