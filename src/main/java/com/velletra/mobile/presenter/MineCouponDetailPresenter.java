/*
 * Defines a request for one user coupon: getApi puts the subclass's id() into the coupon path, and
 * doInBackground hands the response text and MineCouponDetailResult.class to G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.MineCouponDetailResult;

import welriro.rio.helper.json.G;

public abstract class MineCouponDetailPresenter extends TRequest<MineCouponDetailResult> {
    @Override
    public MineCouponDetailResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, MineCouponDetailResult.class);
    }

    @Override
    public TApi getApi() {
        // Only {id} is replaced, and String.valueOf turns an id such as 42 into "42"; {ent_id}
        // stays in the path text.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/user_coupon/{id}".replace("{id}",
                String.valueOf(id())));
        return api;
    }

    protected abstract int id();
}
