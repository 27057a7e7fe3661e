/*
 * Requests advertisements for a location, with an all flag, an agent id and an optional ad id, and
 * hands the reply to G.toObject as a StartupAdvertResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.StartupAdvertResult;

import welriro.rio.core.U;
import welriro.rio.helper.json.G;

/**
 *广告接口
 */
public abstract class StartupAdvertPresenter extends TRequest<StartupAdvertResult> {

    @Override
    public StartupAdvertResult doInBackground(String data) throws Exception {
        return G.toObject(data, StartupAdvertResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/ad/get");
        // location and all are ints, so both are always added, even when 0.
        api.setParam("location", getLocation());
        api.setParam("all", getAll());
        // id is added only when U.notNull accepts it, and getId() is called again for the value,
        // so it should return the same string both times.
        if(U.notNull(getId())){
            api.setParam("id", getId());
        }
        api.setParam("agent_id", getAgent_id());
        return api;
    }

    public abstract String getAgent_id();

    public abstract int getLocation();

    public abstract int getAll();

    public abstract String getId();
}
