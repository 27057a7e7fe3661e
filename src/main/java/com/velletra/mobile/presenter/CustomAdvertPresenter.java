/*
 * Requests custom advert content for a location, with an all flag, an optional advert id and an
 * agent id, and turns the reply into a CustomAdvertResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.CustomAdvertResult;

import welriro.rio.core.U;
import welriro.rio.helper.json.G;

/**
 * 取得自定义广告内容
 *
 */
public abstract class CustomAdvertPresenter extends TRequest<CustomAdvertResult> {
    // 广告位置(1顶部banner)
    public abstract int getLocation();

    /**
     * getAll() is an int and is sent unchanged on every request.
     */
    public abstract int getAll();

    public abstract String getId();

    public abstract String getAgent_id();

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/ad/get");
        tApi.setParam("location", getLocation());
        tApi.setParam("all", getAll());
        // id is added only when U.notNull(getId()) holds, while location, all and agent_id are set
        // unconditionally. getId() is called twice, so it should return the same value.
        if (U.notNull(getId())) {
            tApi.setParam("id", getId());
        }
        tApi.setParam("agent_id", getAgent_id());

        return tApi;
    }

    @Override
    public CustomAdvertResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CustomAdvertResult.class);
    }
}
