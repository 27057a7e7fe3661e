/*
 * Gson conversions that build a new Gson per call and, unlike G, let parse errors reach the
 * caller.
 */
package welriro.rio.helper.json;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welriro.rio.core.U;

public class JSONHelper {
	public static String parseObj2Json(Object obj){
		if(obj==null)
			return null;
		Gson gson = new Gson();
		String objstr = gson.toJson(obj);
		return objstr;
	}

	/**
	 * Null or empty text returns null; the result is typed Object, so callers must cast it.
	 */
	public static <T> Object parseJson2Obj(String jsonData, Class<T> c){
		if (TextUtils.isEmpty(jsonData))
    		return null;
    	Gson gson = new Gson();
    	Object obj = gson.fromJson(jsonData,c);
		return obj;
	}

    /**
     * Text that is not an array, or an element that is not an object, throws JSONException or
     * ClassCastException instead of returning null.
     */
    public static <T> ArrayList<T> parseJson2List(String jsonData, Class<T> c) throws JSONException {
            if (TextUtils.isEmpty(jsonData))
                    return null;
            Gson gson = new Gson();
            ArrayList<T> list = new ArrayList<T>();
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objItem = (JSONObject) jsonArray.get(i);
                if(U.notNull(objItem)) {
                    T objT = gson.fromJson(objItem.toString(), c);
                    list.add(objT);
                }
            }
            return list;
    }
}
