/*
 * Loads a bitmap from the server with the session token in an accessToken header. uploadImg reads
 * the token, joins the API base URL with the given path, wraps both in a GetImageRequest and
 * queues it on the shared RequestManager under the tag getimage.
 */
package com.velletra.mobile.utils;

import android.graphics.Bitmap;

import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.TApi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import welriro.rio.volley.RequestManager;

/*
 * 带accessToken请求头加载图片
 *
 */
public class ImageApiUtils {

    public static void uploadImg(String methodName, int size,
                                 Response.Listener<Bitmap> listener,
                                 Response.ErrorListener errorListener) {
        TApi api = new TApi();
        // The token is read again on every call, so a token that changes after login is used by
        // later loads.
        String token = APP.getPref().getSessionToken();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accessToken", token);
        String urlStr = api.getURL() + methodName;
        GetImageRequest request = new GetImageRequest(urlStr, headers, size, listener, errorListener);
        RequestManager.getInstance().addRequest(request, "getimage");
    }

    public static class GetImageRequest extends ImageRequest {

        Map<String, String> headers;

        public GetImageRequest(String url, Map<String, String> mheaders, int size,
                               Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
            // size serves as both maximum width and maximum height, and the aspect ratio is kept.
            // With size 300, a 1200x600 image decodes to 300x150. RGB_565 drops alpha and uses two
            // bytes per pixel.
            super(url, listener, size, size, Bitmap.Config.RGB_565, errorListener);
            headers = mheaders;
        }

        @Override
        public Map<String, String> getHeaders() {
            // Returns the map given to the constructor, so the accessToken header goes out with
            // the request.
            return headers;
        }
    }

}
