/*
 * Posts an after-sales return or exchange application as a JSON body and converts the response
 * text into a TResult. The subclass returns an OrderReturnApplyParam from param(), and getApi
 * passes it to G.toJson and sets the result as the JSON body.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import welriro.rio.helper.json.G;

public abstract class OrderReturnApplyPresenter extends TJsonPost<TResult> {

    @Override
    public TResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/order/after_sales/apply");
        // param() is called twice, once for the null check and once for the body, so it should
        // return the same object both times.
        if (Utils.notNull(param()))
            api.setJsonParams(G.toJson(param()));
        return api;
    }

    public abstract OrderReturnApplyParam param();

    /**
     * A public, mutable holder whose fields make up the application body, including the order id
     * and a list of picture strings.
     */
    public static class OrderReturnApplyParam implements Serializable {
        /** 退换货类型 */
        public int apply_type;
        /** 申请描述 */
        public String description;
        /** 订单ID */
        public String order_id;
        /** 手机号 */
        public String customer_mobile;
        /** 联系人 */
        public String customer_name;
        /** 上传图片 */
        public ArrayList<String> pics;

    }
}
