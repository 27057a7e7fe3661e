/*
 * Application base that stores itself in a static field during onCreate, so the static getters for
 * context, resources, strings and screen width work anywhere after that. It also holds the global
 * log tag and debug flag that L reads. Its lifecycle callbacks keep LayoutManager's current
 * activity in step: it is set on every resume and cleared on destroy only while it is still the
 * current one.
 */
package welriro.rio.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import welriro.rio.layout.LayoutManager;

/**
 * Base of the app's Application: keeps the instance, the log tag and the debug flag, and tells
 * LayoutManager which activity is on screen.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so getRes, getStr and getScreenWidth fail if they are called
     * earlier.
     */
    private static BaseApplication sInstance;
    private static String sTag = "BaseApplication";
    /**
     * False by default, so L.i and L.ii stay silent until setDebugMode(true) is called.
     */
    private static boolean sDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Resume is used rather than create, so returning to an older activity makes it
                // current again.
                LayoutManager.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Comparing first keeps an activity that has already resumed from being cleared
                // when an older one is destroyed after it.
                if (LayoutManager.getInstance().getActivity() == activity) {
                    LayoutManager.getInstance().setActivity(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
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
        // Returned in pixels, not in density-independent units.
        return getRes().getDisplayMetrics().widthPixels;
    }
}
