/*
 * Creates an order snapshot for settlement and hands the reply to G.toObject as a
 * SettlementResult, the same result type the snapshot update call uses. getApi adds the
 * ignore_promo flag as a parameter and sets the subclass's SettlementProductBean, passed through
 * G.toJson, as the JSON params.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import welriro.rio.helper.json.G;

/**
 * 结算接口
 */
public abstract class SettlementPresenter extends TJsonPost<SettlementResult> {

    @Override
    public SettlementResult doInBackground(String data) throws Exception {
        return G.toObject(data, SettlementResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/tma/create_snapshot");
        // ignore_promo is a primitive boolean, so it is always added, as either true or false.
        api.setParam("ignore_promo", ignore_promo());
        // A null bean leaves the body unset; settlementProduct() is called twice, so it should
        // return the same bean.
        if(Utils.notNull(settlementProduct())){
            api.setJsonParams(G.toJson(settlementProduct()));
        }
        return api;
    }

    public abstract SettlementProductBean settlementProduct();

    public abstract boolean ignore_promo();
}
