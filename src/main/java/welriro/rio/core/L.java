package welriro.rio.core;

import android.util.Log;

/**
 * Logging under the application's tag. i and ii log only in debug; e always logs.
 */
public class L {

    /**
     * Longest text logcat shows in one line; ii splits longer text.
     */
    private static final int MAX_LENGTH = 4000;

    public static void i(String msg) {
        if (BaseApplication.isDebug()) {
            Log.i(BaseApplication.getTag(), String.valueOf(msg));
        }
    }

    /**
     * Like i, for long text such as a response body.
     */
    public static void ii(String msg) {
        if (BaseApplication.isDebug()) {
            String text = String.valueOf(msg);
            for (int i = 0; i < text.length(); i += MAX_LENGTH) {
                Log.i(BaseApplication.getTag(), text.substring(i, Math.min(text.length(), i + MAX_LENGTH)));
            }
        }
    }

    public static void e(String msg) {
        Log.e(BaseApplication.getTag(), String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        Log.e(BaseApplication.getTag(), String.valueOf(tr), tr);
    }
}
