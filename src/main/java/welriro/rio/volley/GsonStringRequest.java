/*
 * Volley calls getHeaders, getBody and getBodyContentType to build the request, then
 * parseNetworkResponse and deliverResponse with the parsed result. Parsing decodes the bytes with
 * the response's charset and hands the text to the subclass. Any exception thrown there reaches
 * the error listener as a ParseError and never reaches the success listener.
 */
package welriro.rio.volley;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A request whose body text is turned into T by executeResponse, on Volley's network thread. The
 * request body is either a form map or a string (set last wins for the string).
 */
public abstract class GsonStringRequest<T> extends Request<T> {

	private final Map<String, String> mHeaders;
	private final Response.Listener<T> mListener;
	private String mContentType;
	private Map<String, String> mBodyMap;
	private String mBodyString;

	public GsonStringRequest(int method, String url, Map<String, String> headers,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mHeaders = headers;
		mListener = listener;
	}

	/**
	 * Subclasses turn the body text into T; throwing anything makes the request fail with a
	 * ParseError.
	 */
	public abstract T executeResponse(String data) throws Exception;

	public void setContentType(String contentType) {
		mContentType = contentType;
	}

	public void setBody(Map<String, String> body) {
		mBodyMap = body;
	}

	public void setBody(String body) {
		mBodyString = body;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// A null header map from the constructor means no extra headers are sent.
		return mHeaders != null ? mHeaders : Collections.<String, String>emptyMap();
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Read by Volley's default getBody, so the form map only counts while no string body is
		// set.
		return mBodyMap;
	}

	@Override
	public String getBodyContentType() {
		return mContentType != null ? mContentType : super.getBodyContentType();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (mBodyString != null) {
			try {
				// Encoded with Volley's params encoding; if that charset name is unsupported, the
				// platform default charset is used instead.
				return mBodyString.getBytes(getParamsEncoding());
			} catch (UnsupportedEncodingException e) {
				return mBodyString.getBytes();
			}
		}
		return super.getBody();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header and falls back to UTF-8 when none is
			// named.
			String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			return Response.success(executeResponse(data), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
