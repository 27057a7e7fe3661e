/*
 * Requests the detail of one after-sales application, identified in the path by business_code()
 * and apply_id(), and converts the response text into an OrderReturnDetailResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.OrderReturnDetailResult;

import welriro.rio.helper.json.G;

public abstract class OrderReturnDetialPresenter extends TRequest<OrderReturnDetailResult> {
    @Override
    public OrderReturnDetailResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, OrderReturnDetailResult.class);
    }

    @Override
    public TApi getApi() {
        // The two placeholders are replaced one after the other, and {ent_id} stays in the path
        // text. Neither value may be null, or String.replace throws.
        TApi api = new TApi("/velletra/front/shopping/guide/after_sales/{ent_id}/apply/{business_code}/{apply_id}/detail"
                .replace("{business_code}", business_code()).replace("{apply_id}", apply_id()));
        return api;
    }

    public abstract String business_code();

    public abstract String apply_id();
}
