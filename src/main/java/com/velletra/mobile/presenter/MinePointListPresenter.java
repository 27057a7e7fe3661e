/*
 * Requests a page of points-log entries for the user held in the shared DataCenter.userInfo, and
 * converts the response text into a PointListResult through G.toObject. The change-type filter,
 * offset and limit come from subclass methods.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.PointListResult;
import com.velletra.mobile.utils.Utils;

import welriro.rio.helper.json.G;

public abstract class MinePointListPresenter extends TRequest<PointListResult> {
    @Override
    public PointListResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, PointListResult.class);
    }

    @Override
    public TApi getApi() {
        // The user id is taken from DataCenter.userInfo only when Utils.notNull accepts that
        // object.
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/users/{user_id}/points_logs".replace(
                "{user_id}", Utils.notNull(DataCenter.userInfo) ? DataCenter.userInfo.user_id : null));
        // A type of 0 means no filter, so change_type is sent only for non-zero values.
        if (type() != 0)
            api.setParam("change_type", type());
        api.setParam("offset", offset());
        api.setParam("limit", limit());
        return api;
    }

    protected abstract int limit();

    protected abstract int offset();

    protected abstract int type();
}
