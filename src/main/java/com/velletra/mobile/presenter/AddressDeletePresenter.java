/*
 * Sends the request that deletes one address, with the address id placed in the path, and turns
 * the reply into a TResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.client.TResult;

import welriro.rio.helper.json.G;

public abstract class AddressDeletePresenter extends TRequest<TResult> {

    @Override
    public TResult doInBackground(String obj) throws Exception {
        TResult result = G.toObject(obj, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        // The id is put into the path by String.replace, not sent as a param; a null id() makes
        // replace throw a NullPointerException.
        TApi myApi= new TApi("/front/user/{ent_id}/users/address/{id}/delete".replace("{id}",id()));
        return myApi;
    }

    public abstract String id();

}
