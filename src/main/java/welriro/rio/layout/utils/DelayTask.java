/*
 * Runs a task after a pause: on the background thread it sleeps mDelay milliseconds when its check
 * passes, then defers to SimpleTask's background step, which returns null.
 */
package welriro.rio.layout.utils;

import welriro.rio.core.U;
import welriro.rio.layout.view.SimpleTask;

/**
 * @Class: DelayTask
 * @Description: 用于在后台线程休眠指定时间后执行指定的任务
 */

public class DelayTask extends SimpleTask {

    private long mDelay;

    public DelayTask(long delay) {
        this.mDelay = delay;
    }

    @Override
    public Object onBGThread(Object... params) throws Exception {
        if (U.notNull(mDelay)) {
            Thread.sleep(mDelay);
        }
        return super.onBGThread(params);
    }
}
