/*
 * Requests one page of coupons with a fixed type and a refunded flag, using offset paging, and
 * turns the reply into a MineCouponListResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.MineCouponListResult;

import welriro.rio.helper.json.G;

/**
 * 已购优惠券
 *
 */
public abstract class CouponBuyPresenter extends TRequest<MineCouponListResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/coupon/list");
        // type is hardcoded as the string "2" here, whereas CouponCenterPresenter takes its type
        // from the subclass.
        tApi.setParam("type", "2");
        tApi.setParam("offset", offset());
        tApi.setParam("limit", limit());
        // refunded is an int from the subclass and is sent on every request.
        tApi.setParam("refunded", refunded());
        return tApi;
    }

    protected abstract int limit();

    protected abstract int offset();

    protected abstract int refunded();

    @Override
    public MineCouponListResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, MineCouponListResult.class);
    }
}
