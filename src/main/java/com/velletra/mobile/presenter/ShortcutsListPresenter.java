/*
 * Fetches the shortcut entries of one agent and hands the reply to G.toObject as a
 * ShoppingShortcutsResult. The agent id is written into the path instead of being sent as a
 * parameter.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.ShoppingShortcutsResult;

import welriro.rio.helper.json.G;

/**
 * 快捷入口列表接口
 */
public abstract class ShortcutsListPresenter extends TRequest<ShoppingShortcutsResult> {
    @Override
    public ShoppingShortcutsResult doInBackground(String data) throws Exception {
        return G.toObject(data, ShoppingShortcutsResult.class);
    }

    @Override
    public TApi getApi() {
        // String.replace swaps every {agent_id} literally, with no encoding, and throws
        // NullPointerException if getAgent_id() returns null.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/agent/{agent_id}/shortcuts".replace("{agent_id}", getAgent_id()));
        return api;
    }

    protected abstract String getAgent_id();
}
