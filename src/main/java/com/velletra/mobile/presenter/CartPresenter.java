/*
 * Requests the cart list for an agent, with optional limit and offset paging, and turns the reply
 * into a CartResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.utils.Utils;

import welriro.rio.helper.json.G;

public abstract class CartPresenter extends TRequest<CartResult> {

    public abstract String limit();

    public abstract String offset();

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/store/cart_list");
        tApi.setParam("agent_id", getAgent_id());
        // agent_id is set unconditionally, but limit and offset are added only when Utils.notNull
        // passes. Each getter is called twice, once to test and once to set, so it should return
        // the same value both times.
        if (Utils.notNull(limit())) {
            tApi.setParam("limit", limit());
        }
        if (Utils.notNull(offset())) {
            tApi.setParam("offset", offset());
        }
        return tApi;
    }

    public abstract String getAgent_id();

    @Override
    public CartResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CartResult.class);
    }
}
