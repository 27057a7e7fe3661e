/*
 * Installs itself as the default handler for uncaught exceptions and handles any crash in a fixed
 * order: log the error, ask the IBackground handler whether to restart, show a toast, optionally
 * schedule a relaunch, then kill the process. init must run first to store the context and
 * handler. Without a stored context, restartApp does nothing and the process is not killed here.
 */
package welriro.rio.layout;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Toast;

import welriro.rio.core.L;
import welriro.rio.core.U;
import welriro.rio.helper.Sleeper;

// 全局异常管理器
public class CrashManager implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily by getInstance and cleared in restartApp just before the process is killed.
     */
    private static CrashManager mInstance;
    private IBackground mHandler;
    private Context mContext;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        L.e(ex);
        // Stays false when no handler is set, so a crash then means exit without relaunch.
        boolean restart = false;
        if (U.notNull(mHandler))
            restart = mHandler.onCrashException(ex);
        restartApp(restart);
    }

    /**
     * Replaces any earlier default handler, so a crash on any thread that has no handler of its
     * own ends up in uncaughtException.
     */
    void init(Context context, IBackground handler) {
        this.mContext = context;
        this.mHandler = handler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashManager getInstance() {
        if (null == mInstance)
            mInstance = new CrashManager();
        return mInstance;
    }

    private void restartApp(final boolean restart) {
        if (U.notNull(mContext)) {
            new Thread() {

                @Override
                public void run() {
                    // A Toast needs a Looper on the thread that shows it, so this new thread makes
                    // its own and loops, whatever thread crashed.
                    Looper.prepare();
                    if (restart)
                        Toast.makeText(mContext, "亲,很抱歉,程序出现异常,即将重启.", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(mContext, "亲,很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();

            // Gives the toast about one second to appear before the process is killed.
            Sleeper.sleep(1000L);
            if (restart) {
                PackageManager packageManager = mContext.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(mContext.getPackageName());
                @SuppressWarnings("deprecation")
                PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                // The RTC alarm fires one second from now and starts the package's launch activity
                // after this process has gone.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, restartIntent);
            }

            mHandler = null;
            mInstance = null;
            killProcess();
        }
    }

    private void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(mContext.getPackageName());
        System.gc();
        System.exit(0);
    }

}
