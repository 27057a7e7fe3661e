/*
 * Builds POST requests whose body is a field map, encoded according to the content type, and
 * queues them on the shared RequestManager. When built from an Api, the url, content type and body
 * all come from the Api, and the caller's map goes in the headers position. The RequestEvent sees
 * onPreExecute, then onSuccess or onFail, then onPostExecute. A null url yields onFail with a
 * NoConnectionError and no queued request.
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
import welriro.rio.helper.json.G;

public class PostRequestManager {

	/**
	 * Only the JSON type changes how the body is set below; form and XML types keep the raw map.
	 */
	public final static String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";
	public final static String CONTENT_TYPE_JSON = "application/json";
	public final static String CONTENT_TYPE_XML = "application/xml";

	private static <T> GsonStringRequest<T> getRequest(Api api,
			Map<String, String> param, final RequestEvent<T> event) {
		if (U.notNull(api) && U.notNull(event)) {

			String url = api.getURL();
			String contentType = api.getContentType();
			Map<String, String> fieldParam = api.getFieldParam();
			return getRequest(url, contentType, fieldParam, param, event);
		}
		return null;
	}

	private static <T> GsonStringRequest<T> getRequest(
			String url,
			String contentType, Map<String, String> body,
			Map<String, String> headers,
			final RequestEvent<T> event) {
		event.onPreExecute();

		GsonStringRequest<T> stringRequest = null;

		if (U.notNull(url)) {

			// Post params to be sent to the server
			GsonStringRequest<T> request = new GsonStringRequest<T>(Request.Method.POST, url,
					headers, new Response.Listener<T>() {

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
					// Logs the raw response before the caller parses it.
					L.ii(data);
					return event.doInBackground(data);
				}
			};

			stringRequest = request;
			stringRequest.setContentType(contentType);
			// The map is always set first; for the JSON type it is then replaced by the map
			// serialized through G.toJson.
			stringRequest.setBody(body);
			if (U.notNull(contentType) && U.notNull(body)) {
				if (contentType.equals(CONTENT_TYPE_JSON)) {
					stringRequest.setBody(G.toJson(body));
				}
			}

		} else {
			event.onFail(new NoConnectionError());
			event.onPostExecute();
		}
		return stringRequest;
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

	public static <T> void connect(
			String url,
			String contentType, Map<String, String> body,
			Map<String, String> headers,
			final RequestEvent<T> event) {

		// Body entries are only logged here; when body is null the url line is skipped as well.
		if (U.notNull(body)) {
			L.ii("url==========>  " + url);
			for (Map.Entry<String, String> entry : body.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				L.ii(key + " = " + value);
			}
		}
		GsonStringRequest<T> request = getRequest(url, contentType, body, headers, event);
		if (U.notNull(request)) {
			RequestManager.getInstance().addRequest(request, null);
		}
	}

}
