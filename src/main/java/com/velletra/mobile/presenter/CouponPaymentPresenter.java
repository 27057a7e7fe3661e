/*
 * Requests the payment data to buy a coupon, sending the coupon id and an app_id, and turns the
 * reply into a PaymentResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.PaymentResult;

import welriro.rio.helper.json.G;

public abstract class CouponPaymentPresenter extends TRequest<PaymentResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/coupon/purchase_lock_app");
        // Both values are Strings and are set unconditionally, so a null id() or app_id() still
        // reaches setParam.
        tApi.setParam("id", id());
        tApi.setParam("app_id", app_id());
        return tApi;
    }

    public abstract String id();

    public abstract String app_id();

    @Override
    public PaymentResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, PaymentResult.class);
    }
}
