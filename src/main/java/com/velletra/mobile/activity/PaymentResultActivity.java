/*
 * Shows whether a payment succeeded, first from the intent's result flag and then from any
 * WxPayResponseEvent that arrives while the screen is open. initData registers the WeChat API for
 * the app id and subscribes to EventBus, and onDestroy undoes both. The buttons can open the
 * order, open the order list on the awaiting-payment tab, or start the payment again for the same
 * order id. A new payment's outcome comes back as an event, which redraws the screen in place.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.WxPayResponseEvent;
import com.velletra.mobile.utils.PayUtils;
import com.velletra.mobile.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class PaymentResultActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.pay_result)
    public TextView pay_result;

    @BindView(R.id.view_order)
    public TextView view_order;

    @BindView(R.id.return_order)
    public TextView return_order;

    @BindView(R.id.reset_order)
    public TextView reset_order;

    /**
     * This is created and registered in initData and unregistered in onDestroy, so onDestroy
     * depends on initData having run.
     */
    private IWXAPI api;

    String orderId;

    /**
     * If the extra is absent, the flag stays false and the failure view is shown.
     */
    boolean result = false;


    public static void start(Context context, String orderId, boolean result) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);

        // greenrobot EventBus finds onEventMainThread by name and calls it on the main thread, so
        // this registration is what lets payment events reach the screen.
        EventBus.getDefault().register(this);
        String app_id = DataCenter.getAppId();
        api = WXAPIFactory.createWXAPI(this, app_id, false);
        api.registerApp(app_id);


        result = getIntent().getBooleanExtra("result",false);
        orderId = getIntent().getStringExtra("orderId");
        showContentView();

    }

    /**
     * On success the view-order button shows and the retry button hides, and on failure the
     * reverse. The return-to-list button is left visible in both cases.
     */
    private void showContentView() {
        if (result) {
            title.setText("支付成功");
            image.setImageResource(R.drawable.icon_payment_success);
            pay_result.setText("支付成功");

            view_order.setVisibility(View.VISIBLE);
            reset_order.setVisibility(View.GONE);
        } else {
            title.setText("支付失败");
            image.setImageResource(R.drawable.icon_payment_fail);
            pay_result.setText("支付失败");

            view_order.setVisibility(View.GONE);
            reset_order.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 支付结果回调，刷新显示
     */
    public void onEventMainThread(final WxPayResponseEvent responseEvent) {
        // The event's outcome replaces the flag from the intent, while orderId stays the same, so
        // view and retry still refer to the same order.
        result = responseEvent.result;
        showContentView();
    }

    @OnClick({
            R.id.goback_btn,
            R.id.view_order,
            R.id.return_order,
            R.id.reset_order
    })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.goback_btn:
                finish();
                break;
            case R.id.view_order:
                // If Utils.notNull rejects orderId, the tap does nothing and the screen stays
                // open.
                if (Utils.notNull(orderId)) {
                    OrderDetailActivity.start(this, orderId);
                    finish();
                }
                break;
            case R.id.return_order:
                // Position 1 is the awaiting-payment tab of OrderListActivity.
                OrderListActivity.start(this, 1);
                finish();
                break;


            case R.id.reset_order:
                // The screen stays open here, so the new payment's WxPayResponseEvent can update
                // it through onEventMainThread.
                PayUtils.doPay(this, orderId, "0");
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        api.unregisterApp();
        EventBus.getDefault().unregister(this);
    }
}
