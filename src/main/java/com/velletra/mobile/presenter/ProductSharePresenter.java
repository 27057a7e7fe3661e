/*
 * Posts a share-poster request as a JSON body built from a ShareParam and converts the response
 * text into a ShareResult. The body is set only when Utils.notNull accepts param(), and param() is
 * then called once more to build it.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.model.ShareResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;

import welriro.rio.helper.json.G;

public abstract class ProductSharePresenter extends TJsonPost<ShareResult> {
    @Override
    public ShareResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, ShareResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/distri/gene_share_poster");
        if (Utils.notNull(param()))
            api.setJsonParams(G.toJson(param()));
        return api;
    }

    public abstract ShareParam param();

    /**
     * The body fields are an int product id, the agent and store ids as strings, and an int share
     * type.
     */
    public static class ShareParam implements Serializable {

        /** 商品ID */
        public int product_id;

        public String agent_id;

        public String store_id;

        /** 分享类型 */
        public int share_type;

    }
}
