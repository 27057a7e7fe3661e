/*
 * Requests the product summary of one order's after-sales detail, with business_code() and
 * order_id() placed in the path, and converts the response text into a ReturnDetailSummaryResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ReturnDetailSummaryResult;

import welriro.rio.helper.json.G;

/** 订单商品-获取退货详情订单商品明细 */
public abstract class ReturnDetailSummaryPresenter extends TRequest<ReturnDetailSummaryResult> {
    @Override
    public ReturnDetailSummaryResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ReturnDetailSummaryResult.class);
    }

    @Override
    public TApi getApi() {
        // The replacements run in order, business code first. Neither value may be null, since
        // String.replace throws NullPointerException for a null replacement.
        TApi api = new TApi("/velletra/front/shopping/guide/after_sales/{ent_id}/apply/{business_code}/{order_id}/detail_summary"
                .replace("{business_code}", business_code())
                .replace("{order_id}", order_id()));
        return api;
    }

    public abstract String business_code();

    public abstract String order_id();
}
