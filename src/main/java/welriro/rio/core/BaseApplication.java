package welriro.rio.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Base of the app's Application: keeps the instance, the log tag and the debug flag.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;
    private static String sTag = "BaseApplication";
    private static boolean sDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static String getTag() {
        return sTag;
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Resources getRes() {
        return sInstance.getResources();
    }

    public static String getStr(int resId) {
        return sInstance.getString(resId);
    }

    public static int getScreenWidth() {
        return getRes().getDisplayMetrics().widthPixels;
    }
}
