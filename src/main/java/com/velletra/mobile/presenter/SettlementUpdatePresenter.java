/*
 * Updates an existing order snapshot and returns a SettlementResult, like the snapshot creation
 * call. The subclass builds a SettlementUpdateRequest, and getApi sets it through G.toJson as the
 * JSON params when Utils.notNull accepts it.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;

import welriro.rio.helper.json.G;

/**
 * 结算更新接口
 */
public abstract class SettlementUpdatePresenter extends TJsonPost<SettlementResult> {
    /**
     * Delivery choice for the update; delivery_type is 0 when left unset.
     */
    public static class SettlementUpdateDelivery implements Serializable{
        public int delivery_type;
        public String mark_id;
    }
    /**
     * Coupon choice for the update, identified only by mark_id.
     */
    public static class SettlementUpdateCoupon implements Serializable{
        public String mark_id;
    }
    /**
     * Top-level body. id and type are primitives, so they hold 0 when unset, while the nested
     * objects and address_id stay null unless filled.
     */
    public static class SettlementUpdateRequest implements Serializable {
        public int id;
        public int type;
        public SettlementUpdateDelivery update_delivery;
        public SettlementUpdateCoupon update_coupon;
        public String address_id;
    }
    @Override
    public SettlementResult doInBackground(String data) throws Exception {
        return G.toObject(data, SettlementResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/tma/snapshot/update");
        // param() is called twice, so it should return the same object both times.
        if(Utils.notNull(param())){
            api.setJsonParams(G.toJson(param()));
        }
        return api;
    }

    public abstract SettlementUpdateRequest param();
}
