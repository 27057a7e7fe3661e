/*
 * Requests one page of orders and converts the response text into an OrderListResult. Paging uses
 * limit and page_no from the subclass, and status() filters the list.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.OrderListResult;

import welriro.rio.helper.json.G;

public abstract class OrderListPresenter extends TRequest<OrderListResult> {
    @Override
    public OrderListResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, OrderListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/tma/list");
        api.setParam("limit", limit());
        api.setParam("page_no", page_no());
        // 0 stands for no status filter, so status is sent only when non-zero; for example,
        // status() returning 2 adds a status parameter of 2.
        if (status() != 0)
            api.setParam("status", status());
        return api;
    }

    /** 数量 */
    public abstract int limit();

    /** 页数 */
    public abstract int page_no();

    public abstract int status();
}
