/*
 * Sends a form-style POST of the API's field params through PostRequestManager, with this object
 * as the RequestEvent listener. The content type comes from this class's getContentType, which is
 * null unless a subclass overrides it. A TResult with code 401 posts TokenInvalEvent, and a null
 * API reports an error and then finishes.
 */
package com.velletra.mobile.client;

import com.velletra.mobile.event.TokenInvalEvent;

import de.greenrobot.event.EventBus;

import welriro.rio.core.U;
import welriro.rio.volley.PostRequestManager;
import welriro.rio.volley.RequestEvent;

public abstract class TPost<T> extends TPresenter implements RequestEvent<T> {
	@Override
	public void onFail(final Exception ex) {
		onPresenterError(ex);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onSuccess(final T result) {
		if (result instanceof TResult){
			TResult tResult = (TResult)result;
			if (tResult.code == 401){
				EventBus.getDefault().post(new TokenInvalEvent());
			}
		}
	}

	@Override
	public void onPostExecute() {
		onPresenterFinish();
	}

	public abstract TApi getApi();

	public String getContentType() {
		return null;
	}

	public void run() {
		TApi api = getApi();
		if (U.notNull(api)) {
			PostRequestManager.connect(api.getURL(), getContentType(), api.getFieldParam(), api.getHeaderParams(), this);
		} else {
			onPresenterError();
			onPresenterFinish();
		}
	}
}
