/*
 * Builds GET requests whose response text is turned into a typed result by the caller's
 * RequestEvent, then queues them on the shared RequestManager. The event sees onPreExecute first,
 * then either onSuccess or onFail, and onPostExecute last in both cases. The param map is passed
 * in the request's headers position, not as query parameters.
 */
package welriro.rio.volley;

import java.util.Map;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import welriro.rio.core.Api;
import welriro.rio.core.L;
import welriro.rio.core.U;

public class GetRequestManager {

	private static <T> GsonStringRequest<T> getRequest(Api api,
			Map<String, String> param, final RequestEvent<T> event) {
		// A null api or event yields no request and no callbacks, so connect does nothing.
		if (U.notNull(api) && U.notNull(event)) {
			String url = api.getRequest();
			return getRequest(url, param, event);
		}
		return null;
	}

	private static <T> GsonStringRequest<T> getRequest(
			String url,
			Map<String, String> headers,
			final RequestEvent<T> event) {
		event.onPreExecute();

		GsonStringRequest<T> request = null;
		L.i(url);
		if (U.notNull(url)) {
			request = new GsonStringRequest<T>(Request.Method.GET, url, headers,
					new Response.Listener<T>() {
						@Override
						public void onResponse(T response) {
							event.onSuccess(response);
							event.onPostExecute();
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							event.onFail(error);
							event.onPostExecute();
						}
					}) {
				@Override
				public T executeResponse(String data) throws Exception {
					// doInBackground turns the raw response text into the value that onSuccess
					// later receives.
					return event.doInBackground(data);
				}
			};

		} else {
			// A null url is reported as a connection failure through the same fail-then-post
			// sequence.
			event.onFail(new NoConnectionError());
			event.onPostExecute();
		}
		return request;
	}

	public static <T> void connect(Api api, Map<String, String> param,
			final RequestEvent<T> event) {
		GsonStringRequest<T> request = getRequest(api, param, event);
		if (U.notNull(request)) {
			RequestManager.getInstance().addRequest(request, null);
		}
	}

	public static <T> void connect(Api api, final RequestEvent<T> event) {
		connect(api, null, event);
	}

	public static <T> void connect(String url, final RequestEvent<T> event) {
		connect(url, null, event);
	}

	public static <T> void connect(String url, Map<String, String> param,
			final RequestEvent<T> event) {
		GsonStringRequest<T> request = getRequest(url, param, event);
		if (U.notNull(request)) {
			RequestManager.getInstance().addRequest(request, null);
		}
	}
}
