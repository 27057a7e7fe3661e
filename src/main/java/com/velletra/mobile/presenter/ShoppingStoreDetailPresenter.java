/*
 * Fetches base information for one store under an agent, reading store_id and agent_id from the
 * subclass and handing the reply to G.toObject as a ShoppingStoreResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ShoppingStoreResult;

import welriro.rio.helper.json.G;

public abstract class ShoppingStoreDetailPresenter extends TRequest<ShoppingStoreResult> {

    @Override
    public ShoppingStoreResult doInBackground(String data) throws Exception {
        return G.toObject(data, ShoppingStoreResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/store/base_info");
        api.setParam("store_id", getStore_id());
        api.setParam("agent_id", agent_id());
        return api;
    }

    /**
     * These are protected hooks, so only subclasses and classes in this package can call them.
     */
    protected abstract String agent_id();

    protected abstract String getStore_id();
}
