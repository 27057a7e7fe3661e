/*
 * Requests the distri_user_pic resource for one store, sending only store_id, and hands the reply
 * to G.toObject as a StoreQrcodeResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.StoreQrcodeResult;

import welriro.rio.helper.json.G;

/**
 * 店铺二维码接口
 */
public abstract class StoreQrcodePresenter extends TRequest<StoreQrcodeResult> {

    @Override
    public StoreQrcodeResult doInBackground(String data) throws Exception {
        return G.toObject(data, StoreQrcodeResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/ba/store/distri_user_pic");
        // store_id() is read on each getApi call and added without any check.
        api.setParam("store_id", store_id());
        return api;
    }

    protected abstract String store_id();
}
