package welriro.rio.layout;

import android.app.Activity;

import welriro.rio.core.U;

/**
 * Knows the activity on screen; BaseApplication sets it as activities resume and clears it when
 * that activity is destroyed.
 */
public class LayoutManager {

    private static LayoutManager mInstance;

    private Activity mActivity;

    public static synchronized LayoutManager getInstance() {
        if (mInstance == null) {
            mInstance = new LayoutManager();
        }
        return mInstance;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The class name of the activity on screen, or null when there is none.
     */
    public String getCurrentLayoutName() {
        return U.notNull(mActivity) ? U.getName(mActivity.getClass()) : null;
    }
}
