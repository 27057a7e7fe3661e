package welriro.rio.core;

/**
 * Task run by TaskManager: onBGThread on a background thread, then onUIThread on the main thread
 * with its result. An exception from either goes to onException.
 */
public interface BaseTaskListener {

    Object onBGThread(Object... params) throws Exception;

    void onUIThread(Object resultFromBGThread, Object... params) throws Exception;

    void onException(Exception exception, Object... params);
}
