/*
 * Requests the shops grouped by floor for an agent, optionally narrowed by name, and turns the
 * reply into a FloorStoreResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.FloorStoreResult;

import welriro.rio.helper.json.G;

public abstract class FloorStorePresenter extends TRequest<FloorStoreResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/store/shops_groupby_floor");
        tApi.setParam("agent_id", getAgent_id());
        // name is set even when getName() is null or empty, the same as in BrandClassifyPresenter.
        tApi.setParam("name", getName());
        return tApi;
    }

    protected abstract String getName();

    public abstract String getAgent_id();

    @Override
    public FloorStoreResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, FloorStoreResult.class);
    }

}
