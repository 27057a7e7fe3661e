/*
 * Requests one order's details by id and converts the response text into an OrderDetailResult.
 * level() defaults to 1 and order_sn() to null, and subclasses can override either to change what
 * is sent.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.OrderDetailResult;

import welriro.rio.helper.json.G;

public abstract class OrderDetailPresenter extends TRequest<OrderDetailResult> {
    @Override
    public OrderDetailResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, OrderDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/tma/{orderId}".replace("{orderId}",
                id()));
        // -1 leaves level out. With the default of 1, level is sent unless a subclass overrides
        // it.
        if (level() != -1)
            api.setParam("level", level());
        api.setParam("order_sn", order_sn());
        return api;
    }

    protected abstract String id();

    protected int level() {
        return 1;
    }

    protected String order_sn() {
        return null;
    }
}
