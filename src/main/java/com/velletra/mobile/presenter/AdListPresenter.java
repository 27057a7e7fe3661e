/*
 * Builds the request for the shopping guide carousel list and reads its reply: getApi sets
 * store_id and agent_id from the abstract getters, and doInBackground turns the response string
 * into an AdResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.AdResult;

import welriro.rio.helper.json.G;

/**
 * 取得导购广告列表
 *
 */
public abstract class AdListPresenter extends TRequest<AdResult> {

    @Override
    public TApi getApi() {
        // The path keeps its {ent_id} placeholder as written; nothing in this class replaces it.
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/setting/carousel/list");
        tApi.setParam("store_id", getStore_id());
        tApi.setParam("agent_id", getAgent_id());
        return tApi;
    }

    @Override
    public AdResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, AdResult.class);
    }

    public abstract String getStore_id();

    public abstract String getAgent_id();
}
