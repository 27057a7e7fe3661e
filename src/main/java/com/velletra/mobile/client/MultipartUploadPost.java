/*
 * Sends a multipart POST built from an API's form fields and a list of files, and routes the
 * outcome into the presenter callbacks. A subclass supplies getApi and getFileParams; run builds
 * the entity and hands it to MultipartRequestManager with this object as the RequestEvent
 * listener. Failures then reach onPresenterError, and the end of the request reaches
 * onPresenterFinish.
 */
package com.velletra.mobile.client;

import com.velletra.mobile.utils.FileParams;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.volley.MultipartEntity;
import welriro.rio.volley.MultipartRequestManager;
import welriro.rio.volley.RequestEvent;

public abstract class MultipartUploadPost<T> extends TPresenter implements RequestEvent<T> {
    public MultipartUploadPost() {
    }

    public void onFail(final Exception ex) {
        onPresenterError(ex);
    }

    public void onPreExecute() {
    }

    public void onSuccess(final T result) {
    }

    public void onPostExecute() {
        onPresenterFinish();
    }

    public abstract TApi getApi();

    public abstract ArrayList<FileParams> getFileParams();

    public void run() {
        TApi api = getApi();
        if (U.notNull(api)) {
            MultipartEntity entity = new MultipartEntity();
            if (Utils.notNull(api.getFieldParam()))
                entity.addStringPart(api.getFieldParam());
            // getFileParams is called once to check and again to iterate, so it should return the
            // same list both times; a null or empty list adds no file parts.
            if (Utils.notNullWithListSize(getFileParams()))
                for (FileParams param : getFileParams())
                    entity.addBinaryPart(param.getName(), param.getValue(), param.getFileName());

            MultipartRequestManager.connect(api.getURL(), entity, api.getHeaderParams(), this);
        } else {
            // Without an API nothing is sent, but the presenter still receives an error and then a
            // finish.
            onPresenterError();
            onPresenterFinish();
        }
    }
}
