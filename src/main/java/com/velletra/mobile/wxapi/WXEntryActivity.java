/*
 * Receives WeChat's replies through the WeChat SDK. onCreate and onNewIntent hand the launching
 * intent to the IWXAPI handle, which calls back onReq or onResp on this activity. A successful
 * SendAuth response posts its code on the default EventBus. Every request or response closes the
 * activity.
 */
package com.velletra.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.WxAuthResponseEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat opens this activity with its answer to a request. An accepted login hands its code to
 * WXLoginActivity through WxAuthResponseEvent; the activity then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, here turned off.
        api = WXAPIFactory.createWXAPI(this, DataCenter.getAppId(), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the reply being handled when
        // a running instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or failed login, or a response of another type, posts nothing, yet the
        // activity still finishes below.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxAuthResponseEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
