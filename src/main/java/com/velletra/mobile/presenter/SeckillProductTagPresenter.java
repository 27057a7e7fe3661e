/*
 * Builds the request for the seckill product tag list and hands the response string to G.toObject
 * as a ProductTagResult, while subclasses supply the store and agent ids.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ProductTagResult;

import welriro.rio.helper.json.G;

/**
 * 秒杀商品标签接口
 */
public abstract class SeckillProductTagPresenter extends TRequest<ProductTagResult> {

    @Override
    public ProductTagResult doInBackground(String data) throws Exception {
        return G.toObject(data, ProductTagResult.class);
    }

    @Override
    public TApi getApi() {
        // Both ids are read afresh on every getApi call, and {ent_id} stays in the path as
        // written.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/seckill_product_tag_list");
        api.setParam("store_id", getStore_id());
        api.setParam("agent_id", getAgent_id());
        return api;
    }

    public abstract String getAgent_id();

    public abstract String getStore_id();
}
