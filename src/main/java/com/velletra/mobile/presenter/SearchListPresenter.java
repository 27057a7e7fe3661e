/*
 * Requests a hot-label list for the agent from getAgent_id() and converts the response text into a
 * SearchResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.SearchResult;

import welriro.rio.helper.json.G;

/** 搜索列表 */
public abstract class SearchListPresenter extends TRequest<SearchResult> {

    public abstract String getAgent_id();

    @Override
    public SearchResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, SearchResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/product/label/hot_list");
        // agent_id is the only parameter, and it is set even when getAgent_id returns null.
        api.setParam("agent_id", getAgent_id());
        return api;
    }
}
