/*
 * Requests a refund for a bought coupon, identified by user_coupon_id, and turns the reply into a
 * TResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.client.TResult;

import welriro.rio.helper.json.G;

public abstract class CouponRefundPresenter extends TRequest<TResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/coupon/purchase_refund");
        // user_coupon_id is the only param, set without any check for null or empty.
        tApi.setParam("user_coupon_id", user_coupon_id());

        return tApi;
    }

    public abstract String user_coupon_id();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }
}
