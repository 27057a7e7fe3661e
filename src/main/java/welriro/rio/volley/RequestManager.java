package welriro.rio.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley queue. init must run before the first addRequest.
 */
public class RequestManager {

	private static RequestManager mInstance;

	private RequestQueue mRequestQueue;

	public static synchronized RequestManager getInstance() {
		if (mInstance == null) {
			mInstance = new RequestManager();
		}
		return mInstance;
	}

	/**
	 * debug turns Volley's own logging on.
	 */
	public void init(Context context, boolean debug) {
		VolleyLog.DEBUG = debug;
		mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	/**
	 * A null tag leaves the request untagged.
	 */
	public void addRequest(Request<?> request, Object tag) {
		if (tag != null) {
			request.setTag(tag);
		}
		mRequestQueue.add(request);
	}
}
