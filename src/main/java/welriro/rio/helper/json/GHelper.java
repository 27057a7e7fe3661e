/*
 * Unpacks a JSON response envelope whose keys are named by CODE, MESSAGE and CONTENT into GObject
 * or GList results, or pulls the Content value out on its own. Code and message default to 0 and
 * null when absent, and Content is bound to the requested class through G. The pasre2 methods read
 * Content as a string that holds JSON, while toObject, toList and getData expect it as a nested
 * object or array.
 */
package welriro.rio.helper.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welriro.rio.core.U;

public class GHelper {
    /**
     * Public and mutable: reassigning one of these changes the key every method here looks up.
     */
    public static String CODE = "ErrorCode";
    public static String MESSAGE = "ErrorMessage";
    public static String CONTENT = "Content";

    /**
     * A malformed envelope or code field throws JSONException, but Content that fails to bind only
     * leaves data null, since G.toObject swallows the error. Example: {"ErrorCode":1} yields code
     * 1, message null and data null.
     */
    public static <T> GObject<T> pasre2Obj(String data, Class<T> cls) throws JSONException {
        JSONObject obj = new JSONObject(data);
        GObject<T> result = new GObject<T>();
        result.code = obj.has(CODE)?obj.getInt(CODE):0;
        result.message = obj.has(MESSAGE)?obj.getString(MESSAGE):null;
        String json = obj.has(CONTENT)?obj.getString(CONTENT):null;
        if(U.notNull(json)) {
            T dataObj = G.toObject(json, cls);
            result.data = dataObj;
        }
        return result;
    }

    /**
     * data stays null both when Content is absent and when G.toList rejects it.
     */
    public static <T> GList<T> pasre2List(String data, Class<T> cls) throws JSONException {
        JSONObject obj = new JSONObject(data);
        GList<T> result = new GList<T>();
        result.code = obj.has(CODE)?obj.getInt(CODE):0;
        result.message = obj.has(MESSAGE)?obj.getString(MESSAGE):null;
        String json = obj.has(CONTENT)?obj.getString(CONTENT):null;
        if(U.notNull(json)) {
            List<T> dataObj = G.toList(json, cls);
            result.data = dataObj;
        }
        return result;
    }

    /**
     * Returns null for a null object instead of throwing.
     */
    public static <T> GList<T> pasre2List(JSONObject data, Class<T> cls) throws JSONException {
        GList<T> result = null;
        if(U.notNull(data)) {
            result = new GList<T>();
            result.code = data.has(CODE)?data.getInt(CODE):0;
            result.message = data.has(MESSAGE)?data.getString(MESSAGE):null;
            String json = data.has(CONTENT)?data.getString(CONTENT):null;
            if(U.notNull(json)) {
                List<T> dataObj = G.toList(json, cls);
                result.data = dataObj;
            }
        }
        return result;
    }

    public static <T> GObject<T> pasre2Obj(JSONObject data, Class<T> cls) throws JSONException {
        GObject<T> result = null;
        if(U.notNull(data)) {
            result = new GObject<T>();
            result.code = data.has(CODE)?data.getInt(CODE):0;
            result.message = data.has(MESSAGE)?data.getString(MESSAGE):null;
            String json = data.has(CONTENT)?data.getString(CONTENT):null;
            if(U.notNull(json)) {
                T dataObj = G.toObject(json, cls);
                result.data = dataObj;
            }
        }
        return result;
    }

    /**
     * Content must be a nested JSON object here; a string or array value makes getJSONObject throw
     * JSONException.
     */
    public static <T> T toObject(String data, Class<T> cls) throws JSONException {
        JSONObject obj = new JSONObject(data);
        JSONObject json = obj.has(CONTENT)?obj.getJSONObject(CONTENT):null;
        if(U.notNull(json)) {
            T dataObj = G.toObject(json.toString(), cls);
            return dataObj;
        }
        return null;
    }

    public static <T> T toObject(JSONObject data, Class<T> cls) throws JSONException {
        if(U.notNull(data)){
            JSONObject json = data.has(CONTENT)?data.getJSONObject(CONTENT):null;
            if(U.notNull(json)) {
                return G.toObject(json.toString(), cls);
            }
        }
        return null;
    }

    /**
     * Content must be an array whose elements are all objects, since G.toList returns null if any
     * element is not.
     */
    public static <T> List<T> toList(String data, Class<T> cls) throws JSONException {
        JSONObject obj = new JSONObject(data);
        JSONArray json = obj.has(CONTENT)?obj.getJSONArray(CONTENT):null;
        if(U.notNull(json)) {
            List<T> dataList = G.toList(json, cls);
            return dataList;
        }
        return null;
    }

    public static String getString(String data, String key) throws JSONException {
        JSONObject json = getData(data);
        if(U.notNull(json)) {
            return json.has(key)? json.getString(key) : null;
        }
        return null;
    }

    public static int getInt(String data, String key) throws JSONException {
        JSONObject json = getData(data);
        if(U.notNull(json)) {
            // -1 stands for both a missing Content and a missing key, so it cannot be told apart
            // from a stored -1.
            return json.has(key)? json.getInt(key) : -1;
        }
        return -1;
    }

    /**
     * Throws when the text is not a JSON object or Content is not an object, and returns null only
     * when Content is absent.
     */
    public static JSONObject getData(String data) throws JSONException {
        JSONObject obj = new JSONObject(data);
        JSONObject json = obj.has(CONTENT)?obj.getJSONObject(CONTENT):null;
        return json;
    }
}
