/*
 * Static helpers that convert objects to and from JSON text through one lazily created Gson
 * instance shared by all methods. Parse failures mostly become null returns: toObject logs the
 * error and returns null, and both list parsers drop the whole list to null without logging.
 */
package welriro.rio.helper.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import welriro.rio.core.L;
import welriro.rio.core.U;

/**
 * Gson工具类
 */

public class G {


    /**
     * Created on first use by getGson and reused afterwards.
     */
    private static Gson mGson;

    /**
     * 获取Gson相应组件
     */
    public static Gson getGson() {
        if (U.isNull(mGson)) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * 将对象转换成json
     *
     * @param target 待转成json的实例对象
     */
    public static String toJson(Object target) {
        if (U.isNull(target)) {
            return null;
        }
        return getGson().toJson(target);
    }

    /**
     * 将json字符串转换成实例对象
     *
     * @param json 字符串json文本
     */
    public static <T> T toObject(String json, Class<T> cls) {
        if (U.isNull(json)) {
            return null;
        }
        T obj;
        try {
            obj = getGson().fromJson(json, cls);
        } catch (Exception ex) {
            L.e(ex);
            obj = null;
        }
        return obj;
    }


    /**
     * 将json字符串解析成对象列表
     *
     * @param json json字符串
     */
    public static <T> ArrayList<T> toList(String json, Class<T> cls) {
        if (U.isNull(json)) {
            return null;
        }
        ArrayList<T> list;
        try {
            // org.json splits the array, then each element object is serialised again and bound by
            // Gson. An element that is not an object fails the cast and the whole method returns
            // null, so [1,2] yields null while [] yields an empty list.
            list = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objItem = (JSONObject) jsonArray.get(i);
                if (U.notNull(objItem)) {
                    T objT = getGson().fromJson(objItem.toString(), cls);
                    list.add(objT);
                }
            }
        } catch (Exception ex) {
            list = null;
        }
        return list;
    }


    /**
     * 将json数组解析成对象列表
     *
     * @param jsonArray json数组
     */
    public static <T> ArrayList<T> toList(JSONArray jsonArray, Class<T> cls) {
        if (U.isNull(jsonArray)) {
            return null;
        }
        ArrayList<T> list;
        try {
            // Same per-element binding and all-or-nothing failure as the string overload.
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objItem = (JSONObject) jsonArray.get(i);
                if (U.notNull(objItem)) {
                    T objT = getGson().fromJson(objItem.toString(), cls);
                    list.add(objT);
                }
            }
        } catch (Exception ex) {
            list = null;
        }
        return list;
    }



    /**
     * 将json字符串解析成Map
     *
     * @param jsonStr json字符串
     */
    public static Map<?, ?> jsonToMap(String jsonStr) {
        Map<?, ?> objMap = null;
        // Calling getGson here initialises mGson, which the next lines then use directly.
        if (getGson() != null) {
            // The anonymous TypeToken subclass keeps the generic Map type at runtime; with Gson's
            // default handling, numbers in the map come back as Double.
            Type type = new TypeToken<Map<?, ?>>() {
            }.getType();
            objMap = mGson.fromJson(jsonStr, type);
        }
        return objMap;
    }
}
