/*
 * Default task callbacks: the background step returns null and the UI step does nothing, while an
 * exception is logged and its stack trace is written to a file through FileUtils.
 */
package welriro.rio.layout.view;

import welriro.rio.core.BaseTaskListener;
import welriro.rio.core.L;
import welriro.rio.layout.utils.FileUtils;

/**
 * @Class: SimpleTask
 * @Description: BaseTaskListener接口的默认实现
 */

public class SimpleTask implements BaseTaskListener {
    @Override
    public Object onBGThread(Object... params) throws Exception {
        return null;
    }

    @Override
    public void onUIThread(Object resultFromBGThread, Object... params)
            throws Exception {
    }

    @Override
    public void onException(Exception exception, Object... params) {
        L.e(exception);
        // This only creates the shared instance; the report itself is written by the static call
        // below.
        FileUtils.getInstance();
        FileUtils.saveCrashReportFile(exception);
    }
}
