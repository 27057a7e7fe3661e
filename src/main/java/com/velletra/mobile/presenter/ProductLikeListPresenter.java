/*
 * Requests a page of the liked-product list, paged by limit and offset from the subclass, and
 * converts the response text into a ProductLikeResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ProductLikeResult;

import welriro.rio.helper.json.G;

public abstract class ProductLikeListPresenter extends TRequest<ProductLikeResult> {

    @Override
    public ProductLikeResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ProductLikeResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/ba/user_like/product_list");
        // Both ints are always sent, with no range check.
        api.setParam("limit", limit());
        api.setParam("offset", offset());
        return api;
    }

    public abstract int limit();

    public abstract int offset();
}
