/*
 * Posts a request that sets an address as the default: getApi puts the id into the params and the
 * JSON body, and doInBackground turns the reply into a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;

import welriro.rio.core.U;
import welriro.rio.helper.json.G;

public abstract class AddressDefalutPresenter extends TJsonPost<TResult> {

    @Override
    public TApi getApi() {
        TApi myApi= new TApi("/front/user/{ent_id}/users/address/default/set");
        // id() is a String, but the param holds whatever U.toInt returns for it.
        myApi.setParam("id", U.toInt(id()));
        // This must come after setParam, so that getFieldParam() is read once id has been added.
        myApi.setJsonParams(G.toJson(myApi.getFieldParam()));
        return myApi;
    }

    public abstract String id();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }
}
