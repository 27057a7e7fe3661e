/*
 * Requests delivery information for one order, passing id() as the order_id parameter, and
 * converts the response text into a LogisticsResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.LogisticsResult;

import welriro.rio.helper.json.G;

public abstract class OrderLogisticsPresenter extends TRequest<LogisticsResult> {

    @Override
    public LogisticsResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, LogisticsResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/deliver_info/kdniao");
        // The id is sent as a parameter rather than placed in the path, so no placeholder is
        // replaced here.
        api.setParam("order_id", id());
        return api;
    }

    public abstract String id();
}
