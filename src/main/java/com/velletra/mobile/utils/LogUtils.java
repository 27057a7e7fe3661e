/*
 * Logging wrappers that do nothing unless BaseApplication.isDebug() is true. The Class overloads
 * log under the fixed tag LogUtils, with a marker and the class's simple name before the message.
 * The String overloads pass tag and message straight to android.util.Log.
 */
package com.velletra.mobile.utils;

import android.util.Log;

import welriro.rio.core.BaseApplication;

/*
  * 
  * Teemall好店: 日志打印
  *
  */
public class LogUtils {
    private static final String LOG_TAG = "LogUtils";

    public static final void i(Class clazz, String info) {
        if (BaseApplication.isDebug()) {
            // For example, i(Foo.class, "start") logs ">>>>>>>>>>>Foo start" under tag LogUtils.
            Log.i(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + info);
        }
    }

    public static final void e(Class clazz, String error) {
        if (BaseApplication.isDebug()) {
            Log.e(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + error);
        }
    }

    public static final void d(Class clazz, String info) {
        if (BaseApplication.isDebug()) {
            Log.d(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + info);
        }
    }

    /**
     * The caller's tag is used unchanged and no marker or class name is added.
     */
    public static final void i(String tag, String info) {
        if (BaseApplication.isDebug()) {
            Log.i(tag, info);
        }
    }

    public static final void d(String tag, String info) {
        if (BaseApplication.isDebug()) {
            Log.d(tag, info);
        }
    }

    public static final void e(String tag, String info) {
        if (BaseApplication.isDebug()) {
            Log.e(tag, info);
        }
    }

    /**
     * Passing the Throwable makes Log append its stack trace after the message.
     */
    public static final void e(Class clazz, String error, Throwable t) {
        if (BaseApplication.isDebug()) {
            Log.e(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + error, t);
        }
    }

    public static final void e(Class<?> clazz, Throwable t) {
        if (BaseApplication.isDebug()) {
            // The message is only the marker and class name, so the stack trace carries the
            // detail.
            Log.e(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " ", t);
        }
    }
}
