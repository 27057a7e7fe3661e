/*
 * Saves or updates member data and returns a plain TResult. The subclass builds a
 * UserInfoUpdateParam, and getApi sets it through G.toJson as the JSON params when Utils.notNull
 * accepts it.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import welriro.rio.helper.json.G;

/**
 * 修改会员数据接口
 */
public abstract class UserInfoUpdatePresenter extends TJsonPost<TResult> {

    /**
     * One field to save, named by field_code, with its value held as a string.
     */
    public static class UserInfoParamItem implements Serializable{
        public String field_code;
        public String value;
    }
    /**
     * Body of the save call: items holds the field changes, and the other fields are strings that
     * stay null unless set.
     */
    public static class UserInfoUpdateParam implements Serializable{
        public ArrayList<UserInfoParamItem> items;
        public String captcha;
        public String guide_user_id;
        public String poster_snapshot_id;
        public String scene_code;
        public String type;
    }
    @Override
    public TResult doInBackground(String data) throws Exception {
        return G.toObject(data, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/member/save_or_update");
        // param() is called twice, so it should return the same object both times.
        if(Utils.notNull(param())){
            api.setJsonParams(G.toJson(param()));
        }
        return api;
    }

    public abstract UserInfoUpdateParam param();
}
