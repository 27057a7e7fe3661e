/*
 * Posts the evaluations for an order: a CommentParam holding the order id and per-item entries is
 * sent as the JSON body, and the reply is turned into a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.CommentListResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import welriro.rio.helper.json.G;

public abstract class CommentSavePresenter extends TJsonPost<TResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/evaluate/save");
        // param() is read twice, for the check and for G.toJson; when it is null, the request
        // carries no JSON body.
        if (Utils.notNull(param())) {
            tApi.setJsonParams(G.toJson(param()));
        }
        return tApi;
    }

    public abstract CommentParam param();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }

    /**
     * Top-level body: one order_id together with the evaluation entries for that order.
     */
    public static class CommentParam implements Serializable {
        public ArrayList<CommentItemParam> items;
        public String order_id;
    }

    /**
     * One evaluation entry, tying a product_id and order_sub_id to a score, text, image strings
     * and labels. The labels reuse CommentListResult.Labels, so they share that model's shape.
     */
    public static class CommentItemParam implements Serializable {
        public int product_id;
        public int id;
        public int order_sub_id;
        public String content;
        public int score;
        public ArrayList<String> images;
        public ArrayList<CommentListResult.Labels> labels;
    }
}
