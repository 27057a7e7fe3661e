/*
 * Requests a seckill product list filtered by ids, name, product tag, tags, store and agent, paged
 * by limit and offset, and converts the response text into a SeckillProductListResult. All eight
 * values come from protected abstract getters, so every subclass must supply each one.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.SeckillProductListResult;

import welriro.rio.helper.json.G;

public abstract class SeckillProductListPresenter extends TRequest<SeckillProductListResult> {
    protected abstract String getName();

    protected abstract String getAgent_id();

    /**
     * limit is a String here while offset is an int, and both are passed to setParam as given.
     */
    protected abstract String getLimit();

    protected abstract int getOffset();

    protected abstract String getStore_id();

    protected abstract String getProduct_tag_id();

    protected abstract String getTags();

    protected abstract String getIds();

    @Override
    public SeckillProductListResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, SeckillProductListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/seckill_product_list");

        // Every parameter is set without a null check, so a subclass has no way to leave one out.
        api.setParam("ids", getIds());
        api.setParam("agent_id", getAgent_id());
        api.setParam("limit", getLimit());
        api.setParam("name", getName());
        api.setParam("offset", getOffset());
        api.setParam("product_tag_id", getProduct_tag_id());
        api.setParam("store_id", getStore_id());
        api.setParam("tags", getTags());
        return api;
    }
}
