/*
 * Posts an address save to the save_with_regist path, sending the Address from param() as the JSON
 * body, and turns the reply into a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.AddressListResult;
import com.velletra.mobile.utils.Utils;

import welriro.rio.helper.json.G;

public abstract class AddressUpdatePresenter extends TJsonPost<TResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/users/address/save_with_regist");
        // param() is called twice, once for this check and once for serialization, so it should
        // return the same object each time; when the check fails, no JSON body is set.
        if (Utils.notNull(param())) {
            tApi.setJsonParams(G.toJson(param()));
        }
        return tApi;
    }

    public abstract AddressListResult.Address param();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }
}
