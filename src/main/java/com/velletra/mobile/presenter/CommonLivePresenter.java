/*
 * Requests one page of the public live list, optionally filtered by status, and turns the reply
 * into a LiveResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.LiveResult;

import welriro.rio.helper.json.G;

/**
 * 公开直播列表
 *
 */
public abstract class CommonLivePresenter extends TRequest<LiveResult> {

    public abstract int getLimit();

    public abstract int getPage_no();

    public abstract int getStatus();

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/wx/live/commmon_list");
        tApi.setParam("limit", getLimit());
        tApi.setParam("page_no", getPage_no());
        // A status of 0 leaves the param out; for example, getStatus() returning 2 adds status=2,
        // while 0 adds nothing. getStatus() is called twice, so it should be stable.
        if (getStatus() != 0) {
            tApi.setParam("status", getStatus());
        }
        return tApi;
    }

    @Override
    public LiveResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, LiveResult.class);
    }

}
