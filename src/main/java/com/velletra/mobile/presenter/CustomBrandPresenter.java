/*
 * Requests the detail of a custom page, with an optional id, and turns the reply into a
 * CustomBrandResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.CustomBrandResult;

import welriro.rio.core.U;
import welriro.rio.helper.json.G;

public abstract class CustomBrandPresenter extends TRequest<CustomBrandResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/cust_page/detail");
        // When U.notNull(getId()) fails, this method makes no setParam call at all.
        if (U.notNull(getId())) {
            tApi.setParam("id", getId());
        }
        return tApi;
    }

    public abstract String getId();

    @Override
    public CustomBrandResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CustomBrandResult.class);
    }
}
