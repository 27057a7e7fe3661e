/*
 * Pages through the stores the user has liked. Subclasses give limit and offset, getApi adds both
 * as parameters, and the reply goes to G.toObject as a StoreLikeResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.StoreLikeResult;

import welriro.rio.helper.json.G;

/**
 * 店铺点赞分页接口
 */
public abstract class StoreLikeListPresenter extends TRequest<StoreLikeResult> {

    @Override
    public StoreLikeResult doInBackground(String data) throws Exception {
        return G.toObject(data, StoreLikeResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/ba/user_like/store_list");
        // Both values are ints, so 0 is passed as is; no range check is made here.
        api.setParam("limit", limit());
        api.setParam("offset", offset());
        return api;
    }

    public abstract int limit();

    public abstract int offset();
}
