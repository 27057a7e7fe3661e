/*
 * Requests one page of evaluations for a product, filtered by label and user, and turns the reply
 * into a CommentListResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.CommentListResult;

import welriro.rio.helper.json.G;

/**
 * 获取指定【产品】的评价列表
 *
 */
public abstract class CommentListPresenter extends TRequest<CommentListResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/evaluate/product/list");
        tApi.setParam("limit", limit());
        tApi.setParam("page_no", page_no());
        tApi.setParam("product_id", product_id());
        // label_id and label_type are both set unconditionally, so a null value still reaches
        // setParam. label_type is a String here, even though the note beside it lists numbers.
        tApi.setParam("label_id", label_id());
        tApi.setParam("label_type", label_type());//=1 (标签 默认1标签  2面料  3颜色  4尺码)
        tApi.setParam("user_id", user_id());
        return tApi;
    }

    /**
     * limit and page_no are ints and are always sent as numbers; the four String getters are
     * passed through unchanged.
     */
    public abstract int limit();

    public abstract int page_no();

    public abstract String product_id();

    public abstract String label_id();

    public abstract String label_type();

    public abstract String user_id();

    @Override
    public CommentListResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CommentListResult.class);
    }
}
