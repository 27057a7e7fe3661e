/*
 * Fetches one customer's data, with the id from id() written into the path, and hands the reply to
 * G.toObject as a UserInfoResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.UserInfoResult;

import welriro.rio.helper.json.G;

/**
 * 获取会员信息接口
 */
public abstract class UserInfoPresenter extends TRequest<UserInfoResult> {
    @Override
    public UserInfoResult doInBackground(String data) throws Exception {
        return G.toObject(data, UserInfoResult.class);
    }

    @Override
    public TApi getApi() {
        // Every {id} is replaced literally, and a null id makes String.replace throw
        // NullPointerException.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/customer/{id}".replace("{id}", id()));
        return api;
    }

    public abstract String id();
}
