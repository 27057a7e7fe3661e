/*
 * Singleton that shows windows, progress indicators and toasts for whichever activity
 * LayoutManager reports as current. Each show call first runs attach. When the activity differs
 * from the last one seen, attach destroys the old builders, adds a fresh full-size FrameLayout to
 * the activity's content view and creates one builder of each kind on that layer. hideWindow hides
 * only the last window passed to show, looked up by its class.
 */
package welriro.rio.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import welriro.rio.core.U;

/**
 * Shows windows, progress and toasts on a layer over the content of the activity on screen
 * (LayoutManager). The builders are made again when that activity changes; with no activity
 * nothing is shown.
 */
public class PopupManager {

    private static PopupManager mInstance;

    private Activity mActivity;
    private GlobalBuilder mGlobalBuilder;
    private ProgressBuilder mProgressBuilder;
    private ToastBuilder mToastBuilder;
    /**
     * Set by every window show and never cleared here, so hideWindow always targets the most
     * recent window.
     */
    private IWindow mWindow;

    public static synchronized PopupManager getInstance() {
        if (mInstance == null) {
            mInstance = new PopupManager();
        }
        return mInstance;
    }

    private boolean attach() {
        Activity activity = LayoutManager.getInstance().getActivity();
        if (U.isNull(activity)) {
            return false;
        }
        if (activity != mActivity) {
            // The three builders are always created together below, so checking one of them shows
            // whether the others exist.
            if (U.notNull(mGlobalBuilder)) {
                mGlobalBuilder.destory();
                mProgressBuilder.destory();
                mToastBuilder.destory();
            }
            // The layer fills the content view so that popups can be placed anywhere over the
            // activity.
            FrameLayout layer = new FrameLayout(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Windows at the bottom, then progress, toasts on top.
            mGlobalBuilder = new GlobalBuilder(layer, inflater, activity, 0);
            mProgressBuilder = new ProgressBuilder(layer, inflater, activity, 1);
            mToastBuilder = new ToastBuilder(layer, inflater, activity, 2);
            // Stored last, after the builders exist, so a later call with the same activity reuses
            // them.
            mActivity = activity;
        }
        return true;
    }

    public void show(IWindow window, Object... params) {
        if (attach()) {
            mWindow = window;
            mGlobalBuilder.add(window, true);
        }
    }

    public void show(IProgress progress, Object... params) {
        if (attach()) {
            mProgressBuilder.showProgress(progress, params);
        }
    }

    public void show(IToast toast, Object... params) {
        if (attach()) {
            mToastBuilder.show(toast, params);
        }
    }

    /**
     * Hides the window shown last.
     */
    public void hideWindow() {
        // Unlike show, hiding does not run attach. It works on the builders of the last attached
        // activity, even if another activity is now on screen.
        if (U.notNull(mGlobalBuilder) && U.notNull(mWindow)) {
            mGlobalBuilder.hide(mWindow.getClass());
        }
    }

    public void hideProgress() {
        if (U.notNull(mProgressBuilder)) {
            mProgressBuilder.hideProgress();
        }
    }
}
