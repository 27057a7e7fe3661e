/*
 * Builds the cancel request for one order, with the order id from id() placed in the path, and
 * converts the response text into a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.client.TResult;

import welriro.rio.helper.json.G;

public abstract class OrderCancelPresenter extends TRequest<TResult> {

    @Override
    public TResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, TResult.class);
    }

    @Override
    public TApi getApi() {
        // id() must not return null, because String.replace throws NullPointerException for a null
        // replacement.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/cancel/{orderId}".replace("{orderId}",
                id()));
        return api;
    }

    protected abstract String id();
}
