/*
 * Gives presenters a default error path and two ways to run their work. async hands run() to the
 * task manager as a background task, while sync calls it on the caller's thread. Both call
 * onPresenterStart first, and on an exception they report it through onPresenterError and then
 * call onPresenterFinish. When run() succeeds, neither of them calls onPresenterFinish.
 */
package welriro.rio.layout.utils;

import welriro.rio.core.BaseApplication;
import welriro.rio.core.L;
import welriro.rio.helper.NetworkHelper;
import welriro.rio.layout.IPresenter;
import welriro.rio.layout.TaskManager;
import welriro.rio.layout.view.SimpleTask;
import welriro.rio.utils.ToastUtils;

/**
 * @Class: SimplePresenter
 * @Description: IPresenter的简单实现
 */

public abstract class SimplePresenter implements IPresenter {

    /**
     * These are the codes the convenience overloads pass: EXCEPTION together with the exception's
     * message, and NO_REASON together with an empty message.
     */
    public static final int EXCEPTION = 404;
    public static final int NO_REASON = 500;

    public void onPresenterError() {
        onPresenterError(NO_REASON, "");
    }

    public void onPresenterError(Exception e) {
        onPresenterError(EXCEPTION, e.getMessage());
    }

    @Override
    public void onPresenterError(int errCode, String errReason) {
        L.e(errReason);
        // A toast about the network is shown only when no connection is available; otherwise the
        // error is only logged.
        if (!NetworkHelper.isAvailable(BaseApplication.getContext())) {
            ToastUtils.showToast("网络连接不可用，请重试");
        }
    }

    @Override
    public void onPresenterStart() {
    }

    @Override
    public void onPresenterFinish() {
    }

    public void async() {
        onPresenterStart();
        TaskManager.getInstance().async(new SimpleTask() {
            @Override
            public Object onBGThread(Object... params) throws Exception {
                run();
                return null;
            }

            @Override
            public void onException(Exception exception, Object... params) {
                onPresenterError(exception);
                onPresenterFinish();
                // The inherited handler then also writes the stack trace to a crash report file.
                super.onException(exception, params);
            }
        });
    }

    public void sync() {
        try {
            onPresenterStart();
            run();
        } catch (Exception e) {
            onPresenterError(e);
            onPresenterFinish();
        }
    }
}
