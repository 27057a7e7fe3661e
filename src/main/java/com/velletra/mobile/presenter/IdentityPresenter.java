/*
 * Requests identity data for a mobile number together with a share_user_id, and turns the reply
 * into an IdentityResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.IdentityResult;

import welriro.rio.helper.json.G;

public abstract class IdentityPresenter extends TRequest<IdentityResult> {

    public abstract String share_user_id();

    public abstract String mobile();

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/crm_identity");
        // Both params are set unconditionally, with no check on mobile() or share_user_id() before
        // sending.
        tApi.setParam("mobile", mobile());
        tApi.setParam("share_user_id", share_user_id());
        return tApi;
    }

    @Override
    public IdentityResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, IdentityResult.class);
    }
}
