/*
 * Base presenter for the request classes; its error override only calls SimplePresenter's.
 */
package com.velletra.mobile.client;

import welriro.rio.layout.utils.SimplePresenter;

public abstract class TPresenter extends SimplePresenter {
    @Override
    public void onPresenterError(int resId, String resMsg) {
        super.onPresenterError(resId, resMsg);
    }
}
