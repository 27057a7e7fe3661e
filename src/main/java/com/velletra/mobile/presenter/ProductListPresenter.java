/*
 * Builds the product-list request from many parameter values and converts the response text into a
 * ProductListResult. Only getName, getPage_no, getProduct_tag_id and getAgent_id are abstract. The
 * other getters are overridable and have defaults, mostly null, so a subclass overrides only the
 * filters it needs.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ProductListResult;

import welriro.rio.helper.json.G;

/** 商品列表获取 */
public abstract class ProductListPresenter extends TRequest<ProductListResult> {

    protected abstract String getName();

    /**
     * The page number is a String here, where other list presenters use an int.
     */
    protected abstract String getPage_no();

    protected abstract String getProduct_tag_id();

    @Override
    public ProductListResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ProductListResult.class);
    }

    @Override
    public TApi getApi() {
        // Every value goes to setParam whether or not it is null; nothing here skips unset
        // filters.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/product_list");
        api.setParam("store_id", getStore_id());
        api.setParam("agent_id", getAgent_id());
        api.setParam("name", getName());
        api.setParam("exclude_prod_ids_internal", getExclude_prod_ids_internal());
        api.setParam("from_cashier", getFrom_cashier());
        api.setParam("include_prod_ids_internal", getInclude_prod_ids_internal());
        api.setParam("include_tag_ids", getInclude_tag_ids());
        api.setParam("label_id", getLabel_id());
        api.setParam("page_no", getPage_no());
        api.setParam("label_id", getLabel_id());
        api.setParam("product_name", getProduct_name());
        api.setParam("product_tag_id", getProduct_tag_id());
        api.setParam("sort", getSort());
        api.setParam("sort_by", getSort_by());
        api.setParam("wx_card_id", getWx_card_id());
        api.setParam("limit", limit());
        return api;
    }

    /**
     * sort_by defaults to 1 and sort to 0, so both are sent with these values unless a subclass
     * overrides them.
     */
    public int getSort_by() {
        return 1;
    }

    public int getSort() {
        return 0;
    }

    public String getWx_card_id() {
        return null;
    }

    public String getProduct_name() {
        return null;
    }

    public String getLabel_id() {
        return null;
    }

    public String getInclude_tag_ids() {
        return null;
    }

    public String getInclude_prod_ids_internal() {
        return null;
    }

    public String getFrom_cashier() {
        return null;
    }

    public String getExclude_prod_ids_internal() {
        return null;
    }

    public String getStore_id() {
        return null;
    }

    /**
     * limit() returns a String here, where most other presenters use an int limit(), and it
     * defaults to null.
     */
    public String limit() {
        return null;
    }

    public abstract String getAgent_id();

}
