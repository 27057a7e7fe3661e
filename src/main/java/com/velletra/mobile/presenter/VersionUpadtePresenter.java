/*
 * Asks for app version data for the app id given by the subclass, always with app_type set to the
 * string 1, and hands the reply to G.toObject as a VersionUpdateResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.VersionUpdateResult;

import welriro.rio.helper.json.G;

/**
 * 应用版本接口
 */
public abstract class VersionUpadtePresenter extends TRequest<VersionUpdateResult>  {

    @Override
    public VersionUpdateResult doInBackground(String data) throws Exception {
        return G.toObject(data, VersionUpdateResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/common/app/version");
        api.setParam("app_id",app_id());
        // app_type is fixed here, and a subclass can change it only by overriding getApi.
        api.setParam("app_type", "1");
        return api;
    }

    protected abstract String app_id();
}
