/*
 * Requests the product tag list, filtered by store, agent and name from abstract getters, and
 * converts the response text into a ProductTagResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ProductTagResult;

import welriro.rio.helper.json.G;

/** 商品标签 */
public abstract class ProductTagPresenter extends TRequest<ProductTagResult> {

    public abstract String getAgent_id();

    protected abstract String getName();

    public abstract String getStore_id();

    @Override
    public ProductTagResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ProductTagResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/product_tag/list");
        // All three values are set unconditionally, with no null or empty check.
        api.setParam("store_id", getStore_id());
        api.setParam("agent_id", getAgent_id());
        api.setParam("name", getName());
        return api;
    }

}
