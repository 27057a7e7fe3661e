/*
 * Builds a payment request for one order from three strings the subclass supplies (order_id, type
 * and app_id), and converts the response text into a PaymentResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.PaymentResult;

import welriro.rio.helper.json.G;

public abstract class OrderPaymentPresenter extends TRequest<PaymentResult> {

    @Override
    public PaymentResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, PaymentResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/do_pay_app");
        // All three values go to setParam unconditionally, with no null or empty check.
        api.setParam("order_id", order_id());
        api.setParam("type", type());
        api.setParam("app_id", app_id());
        return api;
    }

    public abstract String order_id();

    public abstract String type();

    public abstract String app_id();
}
