/*
 * Requests a QR code for content() at the width and height the subclass supplies, and converts the
 * response text into a QrcodeResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TRequest;
import com.velletra.mobile.model.QrcodeResult;

import welriro.rio.helper.json.G;

public abstract class QrcodeCreatePresenter extends TRequest<QrcodeResult> {
    @Override
    public QrcodeResult doInBackground(String jsonResult) throws Exception {
        return G.toObject(jsonResult, QrcodeResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/velletra/front/shopping/guide/{ent_id}/common/generate_qrcode");
        // The parameters are set as content, then height, then width. None is range-checked, so
        // zero or negative sizes are passed through.
        api.setParam("content", content());
        api.setParam("height", height());
        api.setParam("width", width());
        return api;
    }

    public abstract String content();

    public abstract int width();

    public abstract int height();
}
