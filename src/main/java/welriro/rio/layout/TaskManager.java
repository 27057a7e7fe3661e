/*
 * Singleton that runs BaseTaskListener work on a cached thread pool and delivers the outcome on
 * the main thread through a Handler. The background result is handed to onUIThread. An exception
 * from onBGThread or onUIThread goes to onException on the main thread, with the same params.
 */
package welriro.rio.layout;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import welriro.rio.core.BaseTaskListener;

/**
 * Runs tasks: onBGThread on a pool thread, then onUIThread with its result on the main thread.
 * An exception from either reaches onException on the main thread. The params go to each call.
 */
public class TaskManager {

    private static TaskManager mInstance;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks run side by side
     * rather than queueing.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskManager getInstance() {
        if (mInstance == null) {
            mInstance = new TaskManager();
        }
        return mInstance;
    }

    public void async(final BaseTaskListener task, final Object... params) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The result is held in a final local so that the posted runnable can hand it
                    // to onUIThread.
                    final Object result = task.onBGThread(params);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                task.onUIThread(result, params);
                            } catch (Exception e) {
                                // An exception from onUIThread is already on the main thread, so
                                // it is reported directly without another post.
                                task.onException(e, params);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // The failure is posted rather than reported from the pool thread, so
                    // onException always runs on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onException(e, params);
                        }
                    });
                }
            }
        });
    }
}
