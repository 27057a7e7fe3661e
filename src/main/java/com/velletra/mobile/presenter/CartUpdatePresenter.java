/*
 * Posts changes to the cart for an agent: agent_id goes in as a param, and a
 * CartUpdateRequestParam holding a list of item changes becomes the JSON body. The reply is turned
 * into a TResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import welriro.rio.helper.json.G;

public abstract class CartUpdatePresenter extends TJsonPost<TResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/store/cart");
        // agent_id is a param, while the JSON body is built from cartUpdateParam() alone, so
        // agent_id is not part of the body.
        tApi.setParam("agent_id", getAgent_id());
        // cartUpdateParam() is called twice, so it should return the same object each time; when
        // it is null, no JSON body is set.
        if (Utils.notNull(cartUpdateParam())) {
            tApi.setJsonParams(G.toJson(cartUpdateParam()));
        }
        return tApi;
    }

    public abstract CartUpdateRequestParam cartUpdateParam();

    public abstract String getAgent_id();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }

    /**
     * Top-level body: only the items list, serialized through G.toJson in getApi.
     */
    public static class CartUpdateRequestParam implements Serializable {
        public ArrayList<CartUpdateItemParam> items;
    }

    /**
     * One cart change, giving an amount and an append flag for a product and SKU pair. Nothing
     * here checks the values before they are sent.
     */
    public static class CartUpdateItemParam implements Serializable {
        public int amount;
        public int prod_id;
        public boolean append;
        public int sku_id;
    }

}
