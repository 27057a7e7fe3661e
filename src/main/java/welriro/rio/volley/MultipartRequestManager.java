/*
 * Builds POST multipart requests from a MultipartEntity and a param map and queues them on the
 * shared RequestManager. The caller's RequestEvent receives onPreExecute, then either onSuccess
 * with the value doInBackground parsed from the response text or onFail with the error, then
 * onPostExecute.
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

public class MultipartRequestManager {

	private static <T> MultipartRequest<T> getRequest(Api api,
			MultipartEntity mpEntity, Map<String, String> param,
			final RequestEvent<T> event) {
		// With a null api or event nothing is built and nothing is called back, so connect does
		// nothing.
		if (U.notNull(api) && U.notNull(event)) {
			String url = api.getRequest();
			return getRequest(url, mpEntity, param, event);
		}
		return null;
	}

	private static <T> MultipartRequest<T> getRequest(
			String url,
			MultipartEntity mpEntity, Map<String, String> param,
			final RequestEvent<T> event) {
		event.onPreExecute();

		MultipartRequest<T> request = null;
		L.i(url);
		// A null url never reaches the queue; it is reported as a NoConnectionError instead.
		if (U.notNull(url)) {
			request = new MultipartRequest<T>(Request.Method.POST, url, mpEntity,
					param, new Response.Listener<T>() {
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
					return event.doInBackground(data);
				}
			};

		} else {
			event.onFail(new NoConnectionError());
			event.onPostExecute();
		}
		return request;
	}

	public static <T> void connect(Api api, MultipartEntity mpEntity,
			Map<String, String> param, final RequestEvent<T> event) {
		MultipartRequest<T> request = getRequest(api, mpEntity, param, event);
		// getRequest returns null on every failure path, and this check filters those out.
		if (U.notNull(request)) {
			RequestManager.getInstance().addRequest(request, null);
		}
	}

	public static <T> void connect(String url,
			MultipartEntity mpEntity, Map<String, String> param,
			final RequestEvent<T> event) {
		MultipartRequest<T> request = getRequest(url, mpEntity, param, event);
		if (U.notNull(request)) {
			RequestManager.getInstance().addRequest(request, null);
		}
	}
}
