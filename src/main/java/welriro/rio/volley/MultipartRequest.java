/*
 * Replaces the inherited content type and body with the entity's boundary type and bytes, so
 * setContentType and setBody on this request do not change what is sent.
 */
package welriro.rio.volley;

import java.util.Map;

import com.android.volley.Response;

/**
 * A GsonStringRequest whose body is a MultipartEntity.
 */
public abstract class MultipartRequest<T> extends GsonStringRequest<T> {

	private final MultipartEntity mEntity;

	public MultipartRequest(int method, String url, MultipartEntity entity, Map<String, String> headers,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, headers, listener, errorListener);
		mEntity = entity;
	}

	@Override
	public String getBodyContentType() {
		return mEntity.getContentType();
	}

	@Override
	public byte[] getBody() {
		return mEntity.getBody();
	}
}
