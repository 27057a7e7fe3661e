/*
 * Holds a parsed envelope's code, message and bound object.
 */
package welriro.rio.helper.json;

/**
 * json解析数据返回对象
 */

public class GObject<T> {
    public int code;
    public T data;
    public String message;
}
