/*
 * Requests the evaluation overview for one product, passing product_id() as a parameter, and
 * converts the response text into a ProductCommentLabelResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ProductCommentLabelResult;

import welriro.rio.helper.json.G;

/** 商品-标签列表(概览) */
public abstract class ProductLabelListPresenter extends TRequest<ProductCommentLabelResult> {
    @Override
    public ProductCommentLabelResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ProductCommentLabelResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/evaluate/product/overview");
        // product_id is an int, so every request carries a value; no sentinel leaves it out.
        api.setParam("product_id", product_id());
        return api;
    }

    public abstract int product_id();
}
