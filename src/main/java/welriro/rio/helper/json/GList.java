/*
 * Holds a parsed envelope's code, message and item list.
 */
package welriro.rio.helper.json;

import java.util.List;

/**
 * json解析数据返回对象
 */

public class GList<T> {
    public int code;
    public List<T> data;
    public String message;
}
