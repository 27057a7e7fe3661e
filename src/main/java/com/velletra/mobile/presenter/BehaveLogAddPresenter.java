/*
 * Posts one customer behaviour record, such as a product view, an add to cart or an add to
 * wishlist, with a BehaviorLogParam as the JSON body, and turns the reply into a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;

import welriro.rio.helper.json.G;

/**
 * 客户行为记录添加(记录用户的产品浏览页面记录、加入购物车、添加心愿单等操作)
 *
 */
public abstract class BehaveLogAddPresenter extends TJsonPost<TResult> {

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/behave_log");
        // param() is called once for the check and once more for G.toJson; when it returns null,
        // setJsonParams is skipped.
        if (Utils.notNull(param())) {
            tApi.setJsonParams(G.toJson(param()));
        }
        return tApi;
    }

    public abstract BehaviorLogParam param();

    @Override
    public TResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, TResult.class);
    }


    /**
     * Request body for the behave_log path, handed whole to G.toJson in getApi. Product ids are
     * ints, while agent_id is a String.
     */
    public static class BehaviorLogParam implements Serializable {
        public int product_id;
        public int product_view;
        public String behave_type;         //=“skuView”,“cartAddition”,“wishlistAddition”，“goodsBrowe”个人买手行为标记= "personagentgoodsbrowe"  个人买手内容引流= "personagentcontentbrowe"
        public String describe;    //可以在后台显示
        public String ext_info;
        public String agent_id;
    }
}
