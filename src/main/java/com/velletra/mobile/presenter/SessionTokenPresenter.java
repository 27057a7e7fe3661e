/*
 * Posts an appid and code pair to the code2session path and hands the reply string to G.toObject
 * as a SessionTokenResult. getApi takes the subclass's SessionRequestParam, passes it through
 * G.toJson and sets the output as the JSON params.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.model.SessionTokenResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;

import welriro.rio.helper.json.G;

public abstract class SessionTokenPresenter extends TJsonPost<SessionTokenResult> {
    /**
     * Request body fields, left for the caller to fill and null until set.
     */
    public static class SessionRequestParam implements Serializable{
        public String appid;
        public String code;
    }
    @Override
    public SessionTokenResult doInBackground(String data) throws Exception {
        return G.toObject(data, SessionTokenResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/front/plat/{ent_id}/app/code2session");
        // param() is called twice here, so an implementation that builds a new object on each call
        // pays that cost twice; when Utils.notNull rejects it, no JSON params are set.
        if(Utils.notNull(param())){
            api.setJsonParams(G.toJson(param()));
        }
        return api;
    }

    public abstract SessionRequestParam param();
}
