/*
 * Sends a JSON-body request that confirms receipt of one order, and converts the response text
 * into a TResult. The id from orderId() is used twice: once in the path and once as order_id in
 * the body.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import welriro.rio.helper.json.G;

public abstract class OrderCofirmReceivePresenter extends TJsonPost<TResult> {
    @Override
    public TResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/{orderId}/confirm_receive".replace(
                "{orderId}", orderId()));
        // The body is a map with the single entry order_id to orderId(). It is attached only when
        // Utils.notNull accepts the id.
        if (Utils.notNull(orderId())) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("order_id", orderId());
            api.setJsonParams(G.toJson(map));
        }
        return api;
    }

    public abstract String orderId();
}
