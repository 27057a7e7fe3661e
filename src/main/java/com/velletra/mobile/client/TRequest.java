/*
 * Base for GET requests that maps RequestEvent callbacks onto presenter hooks. A failure goes to
 * onPresenterError and completion goes to onPresenterFinish.
 */
package com.velletra.mobile.client;

import com.velletra.mobile.event.TokenInvalEvent;

import de.greenrobot.event.EventBus;

import welriro.rio.core.U;
import welriro.rio.volley.GetRequestManager;
import welriro.rio.volley.RequestEvent;

public abstract class TRequest<T> extends TPresenter implements RequestEvent<T> {

	@Override
	public void onFail(Exception exception) {
		onPresenterError(exception);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onPostExecute() {
		onPresenterFinish();
	}

	@Override
	public void onSuccess(T data) {
		// Any TResult reply with code 401 posts a TokenInvalEvent on the default EventBus.
		if (data instanceof TResult) {
			TResult result = (TResult) data;
			if(result.code == 401){
				EventBus.getDefault().post(new TokenInvalEvent());
			}
		}
	}

	@Override
	public void run() {
		TApi api = getApi();
		if (U.notNull(api)) {
			GetRequestManager.connect(api, api.getHeaderParams(), this);
		} else {
			// With no api nothing is sent; the error and finish hooks run at once.
			onPresenterError();
			onPresenterFinish();
		}
	}

	public abstract TApi getApi();

}
