package welriro.rio.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request description: the url, the params set on it and an optional JSON body. getRequest() is
 * the url with the params as a query string (GET); POST sends getFieldParam() or getJsonParams().
 */
public abstract class Api {

    private final Map<String, String> mParams = new LinkedHashMap<>();
    private String mJsonParams;

    public abstract String getURL();

    public abstract Map<String, String> getHeaderParams();

    public String getContentType() {
        return null;
    }

    /**
     * A null value is kept and goes out empty.
     */
    public void setParam(String key, Object value) {
        mParams.put(key, value == null ? null : String.valueOf(value));
    }

    public Map<String, String> getFieldParam() {
        return mParams;
    }

    public void setJsonParams(String json) {
        mJsonParams = json;
    }

    public String getJsonParams() {
        return mJsonParams;
    }

    public String getRequest() {
        StringBuilder url = new StringBuilder(getURL());
        String sep = url.indexOf("?") < 0 ? "?" : "&";
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            url.append(sep).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            sep = "&";
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
