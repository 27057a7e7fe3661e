/*
 * Lists stores by location, optional name and page window, and hands the reply to G.toObject as a
 * StoreResult. Subclasses supply the coordinates as strings, along with limit and offset.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.StoreResult;

import welriro.rio.helper.json.G;

/**
 * 查询店铺列表接口
 */
public abstract class StoreListPresenter extends TRequest<StoreResult> {

    @Override
    public StoreResult doInBackground(String data) throws Exception {
        return G.toObject(data, StoreResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/agent/tma/list");
        api.setParam("lat", getLat());
        api.setParam("lng", getLng());
        // name is added even when null, which is the default from getName().
        api.setParam("name", getName());
        api.setParam("limit", getLimit());
        api.setParam("offset", getOffset());
        return api;
    }

    /**
     * Optional hook that returns null unless a subclass overrides it to filter by name.
     */
    protected String getName() {
        return null;
    }

    protected abstract String getLng();

    protected abstract String getLat();

    protected abstract int getLimit();

    protected abstract int getOffset();
}
