/*
 * Shows the shipment tracking for one order. start() puts the order id into the intent as
 * "orderid", and initData sets the title, the empty-state icon and text and a vertical list. It
 * then asks OrderLogisticsPresenter for that order's logistics asynchronously. Success and failure
 * both end in showAddressInfo, which hides the progress dialog and shows either the carrier header
 * with the trace list or the empty panel, depending on whether logisticsBean was filled. The copy
 * button reads deliver_code from that same logisticsBean.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.LogisticsListAdapter;
import com.velletra.mobile.model.LogisticsResult;
import com.velletra.mobile.presenter.OrderLogisticsPresenter;
import com.velletra.mobile.utils.AndroidUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

public class LogisticsListActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.logistics_compan)
    public TextView logistics_compan;
    @BindView(R.id.logistics_no)
    public TextView logistics_no;
    @BindView(R.id.content_layout)
    View content_layout;

    @BindView(R.id.empty_icon)
    ImageView empty_icon;
    @BindView(R.id.empty_content)
    TextView empty_content;
    @BindView(R.id.rl_empty)
    View rl_empty;

    LogisticsListAdapter logisticsListAdapter;
    /**
     * Set only by a response that T.isSuccess accepts with a non-null result; it stays null after
     * a failure, and showAddressInfo uses that null to pick the empty panel.
     */
    LogisticsResult.Logistics logisticsBean;


    public static void start(Context activity,String order_id) {
        Intent intent = new Intent(activity, LogisticsListActivity.class);
        // The key must match the one initData reads; without the extra, getStringExtra returns
        // null and that null is sent as the order id.
        intent.putExtra("orderid",order_id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_logistics_list;
    }

    @Override
    public void initData() {
        title.setText("物流信息");
        title.setVisibility(View.VISIBLE);
        empty_icon.setImageResource(R.drawable.icon_logistics_empty);
        empty_content.setText("暂无物流信息哦");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        logisticsListAdapter = new LogisticsListAdapter(this);
        recyclerView.setAdapter(logisticsListAdapter);

        String orderId = getIntent().getStringExtra("orderid");
        getListData(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取物流信息
     */
    private void getListData(String order_id) {
        // The dialog opened here is closed in showAddressInfo, which both callbacks call, so it
        // closes whether the request succeeds or fails.
        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderLogisticsPresenter() {

            @Override
            public String id() {
                return order_id;
            }

            @Override
            public void onSuccess(LogisticsResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        logisticsBean = data.result;
                    }
                }
                // Called outside the checks so that a rejected response still closes the dialog
                // and shows the empty panel.
                showAddressInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showAddressInfo();
            }
        }.async();
    }




    private void showAddressInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(logisticsBean)) {
            logistics_compan.setText("物流公司：" + logisticsBean.shipper_name);
            logistics_no.setText("物流单号：" + logisticsBean.deliver_code);
            // With no traces the adapter is not given data, but the carrier name and tracking
            // number still show above an empty list.
            if (Utils.notNullWithListSize(logisticsBean.traces)) {
                logisticsListAdapter.setData(logisticsBean.traces);
            }
            rl_empty.setVisibility(View.GONE);
            content_layout.setVisibility(View.VISIBLE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
            content_layout.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.goback_btn, R.id.order_no_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.order_no_copy:
                AndroidUtils.copy(this, logisticsBean.deliver_code);
                break;
            default:
                break;
        }
    }
}
