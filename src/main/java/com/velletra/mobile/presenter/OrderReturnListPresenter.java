/*
 * Requests a page of after-sales applications for one business code and converts the response text
 * into an OrderReturnListResult. The business code goes into the path. Paging, status, sort,
 * store, agent, a condition string and a customer user id are sent as parameters, all read from
 * abstract methods.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.OrderReturnListResult;

import welriro.rio.helper.json.G;

/** 退货/退款明细 */
public abstract class OrderReturnListPresenter extends TRequest<OrderReturnListResult> {

    /**
     * Replaces {business_code} in the path. It must not be null, since String.replace throws on a
     * null replacement.
     */
    public abstract String business_code();

    @Override
    public OrderReturnListResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, OrderReturnListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/after_sales/{ent_id}/apply/{business_code}/list"
                .replace("{business_code}", business_code()));
        // Every parameter is set unconditionally; nothing here leaves out zero or null values.
        api.setParam("limit", limit());
        api.setParam("offset", offset());
        api.setParam("status", status());
        api.setParam("sort", sort());
        api.setParam("store_id", store_id());
        api.setParam("agent_id", agent_id());
        api.setParam("sort", sort());
        api.setParam("condition", condition());
        api.setParam("customer_user_id", customer_user_id());
        return api;
    }

    public abstract int limit();

    public abstract int offset();

    public abstract int status();

    public abstract String store_id();

    public abstract String agent_id();

    public abstract int sort();

    public abstract String condition();

    public abstract String customer_user_id();
}
