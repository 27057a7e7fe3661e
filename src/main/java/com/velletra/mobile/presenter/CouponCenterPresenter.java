/*
 * Requests one page of the full coupon list for a type chosen by the subclass, using offset and
 * limit paging, and turns the reply into a CouponCenterResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.CouponCenterResult;

import welriro.rio.helper.json.G;

/**
 * 优惠券中心
 *
 */
public abstract class CouponCenterPresenter extends TRequest<CouponCenterResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/coupon/all_list");
        // type, offset and limit are ints and are all set unconditionally, so a value of 0 is
        // still sent.
        tApi.setParam("type", type());
        tApi.setParam("offset", offset());
        tApi.setParam("limit", limit());
        return tApi;
    }

    protected abstract int type();

    protected abstract int offset();

    protected abstract int limit();

    @Override
    public CouponCenterResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CouponCenterResult.class);
    }
}
