/*
 * Claims one coupon, with its id placed in the path, and turns the reply into a TResult through
 * G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.client.TResult;

import welriro.rio.helper.json.G;

/**
 * 领取优惠券
 */
public abstract class CouponReceivePresenter extends TRequest<TResult> {

    protected abstract int id();

    @Override
    public TApi getApi() {
        // The int id becomes text through String.valueOf; for example, 7 gives
        // .../coupon/7/receive.
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/coupon/{id}/receive".replace("{id}", String.valueOf(id())));
        return tApi;
    }

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }
}
