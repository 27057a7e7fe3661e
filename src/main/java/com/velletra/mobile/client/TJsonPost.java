/*
 * Posts the API's JSON params as a Volley JsonObjectRequest and feeds the reply back through the
 * RequestEvent callbacks. run parses the body and queues the request. The response listener
 * converts the reply with doInBackground and passes it to onSuccess, and both the response and
 * error listeners end with onPostExecute, which calls onPresenterFinish.
 */
package com.velletra.mobile.client;

import com.velletra.mobile.event.TokenInvalEvent;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import welriro.rio.core.U;
import welriro.rio.volley.RequestEvent;
import welriro.rio.volley.RequestManager;

public abstract class TJsonPost<T> extends TPresenter implements RequestEvent<T> {
	@Override
	public void onFail(final Exception ex) {
		onPresenterError(ex);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onSuccess(final T result) {
		// A TResult with code 401 posts TokenInvalEvent on the default EventBus; other results and
		// other types are left to subclasses.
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

	public void run() {
		TApi api = getApi();
		if (U.notNull(api)) {
			try {
				Request request = jsonObjectRequestPost(api.getURL(),api.getJsonParams(), api.getHeaderParams());
				if(U.notNull(request)){
					RequestManager.getInstance().addRequest(request,null);
				}
			} catch(JSONException e) {
				// A malformed JSON body fails here before any request is queued, yet it still goes
				// through onFail and onPostExecute.
				e.printStackTrace();
				onFail(e);
				onPostExecute();
			}
		} else {
			onPresenterError();
			onPresenterFinish();
		}
	}

	private JsonObjectRequest jsonObjectRequestPost(String url, String param, final Map<String, String> headers) throws JSONException {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(param),
			new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					try {
						// Errors thrown by the conversion or by onSuccess are caught and reported
						// through onFail, and onPostExecute then runs once in either case.
						onSuccess(doInBackground(response.toString()));
					} catch(Exception ex) {
						ex.printStackTrace();
						onFail(ex);
					}
					onPostExecute();
				}
			},new  Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				onFail(error);
				onPostExecute();
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return headers;
			}
		};
		return request;
	}
}
