/*
 * Requests the details of one coupon, with its id placed in the path, and turns the reply into a
 * CouponDetailResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.CouponDetailResult;

import welriro.rio.helper.json.G;

/**
 * 获取优惠券详情
 *
 */
public abstract class CouponDetailPresenter extends TRequest<CouponDetailResult> {

    protected abstract int id();

    @Override
    public TApi getApi() {
        // String.valueOf puts the int id into the path; for example, id 42 gives
        // .../order/coupon/42, and {ent_id} is left as written.
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/order/coupon/{id}".replace("{id}", String.valueOf(id())));
        return tApi;
    }

    @Override
    public CouponDetailResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CouponDetailResult.class);
    }

}
