/*
 * Requests the regions under parent_id() from the admin common path and converts the response text
 * into a RegionBeanResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.RegionBeanResult;

import welriro.rio.helper.json.G;

public abstract class RegionListPresenter extends TRequest<RegionBeanResult> {

    @Override
    public RegionBeanResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, RegionBeanResult.class);
    }

    @Override
    public TApi getApi() {
        // This path has no {ent_id} placeholder, unlike the other presenters here.
        TApi api = new TApi("/admin/sys/common/get_regions");
        api.setParam("parent_id", parent_id());
        return api;
    }

    public abstract String parent_id();
}
