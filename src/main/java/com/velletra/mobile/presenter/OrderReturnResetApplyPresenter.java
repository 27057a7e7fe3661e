/*
 * Posts a renewed after-sales application as a JSON body and converts the response text into a
 * TResult. Its nested OrderReturnApplyParam is not the same as the one in
 * OrderReturnApplyPresenter: it carries apply_id, naming the existing application, in place of
 * order_id.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import welriro.rio.helper.json.G;

public abstract class OrderReturnResetApplyPresenter extends TJsonPost<TResult> {

    @Override
    public TResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/after_sales/{ent_id}/apply/re_apply");
        // The body is set only when Utils.notNull accepts param(), and param() is then called a
        // second time to build it.
        if (Utils.notNull(param()))
            api.setJsonParams(G.toJson(param()));
        return api;
    }

    public abstract OrderReturnApplyParam param();

    /**
     * Its fields are passed to G.toJson as the request body.
     */
    public static class OrderReturnApplyParam implements Serializable {
        /** 申请单ID */
        public String apply_id;
        /** 退换货类型 */
        public int apply_type;
        /** 申请描述 */
        public String description;
        /** 手机号 */
        public String customer_mobile;
        /** 联系人 */
        public String customer_name;
        /** 上传图片 */
        public ArrayList<String> pics;

    }
}
