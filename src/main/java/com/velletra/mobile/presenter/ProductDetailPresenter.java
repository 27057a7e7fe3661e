/*
 * Requests one product's details and converts the response text into a ProductDetailResult. The
 * product id goes into the path, and quantity, scene and SKU id are sent as parameters.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ProductDetailResult;

import welriro.rio.helper.json.G;

public abstract class ProductDetailPresenter extends TRequest<ProductDetailResult> {

    @Override
    public ProductDetailResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ProductDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/product/{product_id}"
                .replace("{product_id}", String.valueOf(product_id())));
        // qty is sent only when positive, so 0 or a negative value leaves it out. scene and sku_id
        // are always set.
        if (qty() > 0)
            api.setParam("qty", qty());
        api.setParam("scene", scene());
        api.setParam("sku_id", sku_id());
        return api;
    }

    protected abstract int product_id();

    protected abstract int qty();

    protected abstract String scene();

    protected abstract String sku_id();
}
