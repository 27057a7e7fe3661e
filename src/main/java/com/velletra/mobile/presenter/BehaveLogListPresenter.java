/*
 * Requests one page of customer behaviour records for a user, using page_no and limit paging plus
 * a product_view_only flag, and turns the reply into a BehavaLogListResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.BehavaLogListResult;

import welriro.rio.helper.json.G;

/**
 * 取得【客户行为】记录列表
 * 粉丝/微信/小程序 -> 客户行为
 *
 */
public abstract class BehaveLogListPresenter extends TRequest<BehavaLogListResult> {

    protected abstract int product_view_only();

    protected abstract String user_id();

    protected abstract int limit();

    protected abstract int page_no();

    @Override
    public TApi getApi() {
        // All four params are set unconditionally, so a null user_id() is still passed to
        // setParam. Unlike the offset-based list requests, paging here counts by page number.
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/distri/customer_behave_logs");
        tApi.setParam("product_view_only", product_view_only());
        tApi.setParam("page_no", page_no());
        tApi.setParam("limit", limit());
        tApi.setParam("user_id", user_id());
        return tApi;
    }

    @Override
    public BehavaLogListResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, BehavaLogListResult.class);
    }
}
