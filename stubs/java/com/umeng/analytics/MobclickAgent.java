// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (no registry serves the SDK).
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Page-time analytics kept in the log: onPause logs how long the page was shown since onResume.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static String page;
    private static long resumedAt;

    public static void onResume(Context context) {
        page = context.getClass().getName();
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(page)) {
            Log.i(TAG, page + " shown " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
            page = null;
        }
    }
}
