/*
 * Posts a close request for an after-sales application, with a plain Map as the JSON body, and
 * turns the reply into a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.util.Map;

import welriro.rio.helper.json.G;

/**
 * 关闭已申请的售后服务
 */
public abstract class CloseOrderReturnPresenter extends TJsonPost<TResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/after_sales/{ent_id}/apply/close");
        if (Utils.notNull(param())) {
            tApi.setJsonParams(G.toJson(param()));
        }
        return tApi;
    }

    /**
     * A raw Map, so the body's keys and value types are whatever the subclass puts in; this class
     * checks none of them.
     */
    public abstract Map param();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }
}
