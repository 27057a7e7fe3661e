/*
 * Receives WeChat pay results. The launching intent is handed to the SDK, whose onResp callback
 * posts a WxPayResponseEvent on the default EventBus for pay-type responses only. Requests are
 * ignored, and the activity finishes right after its first intent has been handed over.
 */
package com.velletra.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.WxPayResponseEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果回调：WeChat starts this activity with its pay response, which is posted as a
 * WxPayResponseEvent (paid only when errCode is ERR_OK).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, DataCenter.getAppId());
        api.handleIntent(getIntent(), this);
        // The activity shows nothing of its own, so it is finished as soon as the first intent has
        // been passed to the SDK.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every other response type is dropped. A pay response maps to true only on ERR_OK, so a
        // cancelled payment and a failed one both post false.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayResponseEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
    }
}
