/*
 * A Handler whose newInstance factory starts a fresh HandlerThread and binds to its Looper, so
 * posted work runs off the calling thread.
 */
package welriro.rio.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class SubHandler extends Handler {
    public SubHandler() {
    }

    public SubHandler(Looper looper) {
        super(looper);
    }
    public static SubHandler newInstance() {
        HandlerThread handlerThread = new HandlerThread("Sub_Thread");
        handlerThread.start();
        SubHandler subHandler = new SubHandler(handlerThread.getLooper());
        return subHandler;
    }
}
