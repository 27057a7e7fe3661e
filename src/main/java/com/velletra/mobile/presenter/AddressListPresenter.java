/*
 * Requests one page of the user's addresses, using limit, offset and order from the subclass as
 * params, and turns the reply into an AddressListResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.AddressListResult;

import welriro.rio.helper.json.G;

public abstract class AddressListPresenter extends TRequest<AddressListResult> {

    @Override
    public TApi getApi() {
        TApi myApi= new TApi("/front/user/{ent_id}/users/addresses");
        // All three values are Strings passed on unchanged and set unconditionally, so a null or
        // empty value is still handed to setParam.
        myApi.setParam("limit", limit());
        myApi.setParam("offset", offset());
        myApi.setParam("order", order());
        return myApi;
    }

    public abstract String limit();

    public abstract String offset();

    public abstract String order();

    @Override
    public AddressListResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, AddressListResult.class);
    }
}
