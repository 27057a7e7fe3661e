/*
 * Sends a like action. getApi puts action_type, target_id and type into a map, passes the map
 * through G.toJson and sets the output as the JSON params, and the reply comes back as a TResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.client.TResult;

import java.util.HashMap;
import java.util.Map;

import welriro.rio.helper.json.G;

/**
 * 点赞接口
 */
public abstract class UserLikePresenter extends TJsonPost<TResult> {

    @Override
    public TResult doInBackground(String data) throws Exception {
        return G.toObject(data, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/ba/user_like/do_action");
        // The map is rebuilt on each call; the two ints are boxed, and HashMap also accepts a null
        // target_id.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action_type", action_type());
        map.put("target_id", target_id());
        map.put("type", type());
        api.setJsonParams(G.toJson(map));
        return api;
    }

    public abstract String target_id();

    public abstract int action_type();

    public abstract int type();
}
