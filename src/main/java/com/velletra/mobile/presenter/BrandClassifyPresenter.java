/*
 * Requests the shops grouped by category for an agent, optionally narrowed by name, and turns the
 * reply into a BrandClassifyResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.BrandClassifyResult;

import welriro.rio.helper.json.G;

public abstract class BrandClassifyPresenter extends TRequest<BrandClassifyResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/store/shops_groupby_cate");
        tApi.setParam("agent_id", getAgent_id());
        // name is set even when getName() is null or empty. FloorStorePresenter sends the same two
        // params to the groupby_floor path.
        tApi.setParam("name", getName());
        return tApi;
    }

    protected abstract String getName();

    public abstract String getAgent_id();

    @Override public BrandClassifyResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, BrandClassifyResult.class);
    }

}
