/*
 * Builds a paged coupon-list request from values the subclass supplies, and converts the response
 * text into a MineCouponListResult through G.toObject. getApi reads the four abstract getters each
 * time it builds the TApi.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.MineCouponListResult;

import welriro.rio.helper.json.G;

public abstract class MineCouponListPresenter extends TRequest<MineCouponListResult> {
    @Override
    public MineCouponListResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, MineCouponListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/coupon/list");
        // -1 means no type filter: when type() is -1 the type parameter is left off, and any other
        // value, including 0, is sent.
        if (type() != -1)
            api.setParam("type", type());
        api.setParam("offset", offset());
        api.setParam("limit", limit());
        api.setParam("status", status());
        return api;
    }

    protected abstract int limit();

    protected abstract int offset();

    protected abstract int status();

    protected abstract int type();
}
