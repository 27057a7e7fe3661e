package welriro.rio.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import welriro.rio.core.U;

/**
 * Knows the activity on screen; BaseApplication sets it as activities resume and clears it when
 * that activity is destroyed.
 */
public class LayoutManager {

    private static LayoutManager mInstance;

    private Activity mActivity;
    private IBackground mBackground;
    // Plugins on screen and their views, in the order they were added.
    private final ArrayList<PluginLayout> mPlugins = new ArrayList<PluginLayout>();
    private final ArrayList<View> mPluginViews = new ArrayList<View>();

    public static synchronized LayoutManager getInstance() {
        if (mInstance == null) {
            mInstance = new LayoutManager();
        }
        return mInstance;
    }

    /**
     * Takes the app's background: CrashManager hands it uncaught exceptions, and the home screen asks
     * it about the back key.
     */
    public void init(Context context, IBackground background) {
        mBackground = background;
        CrashManager.getInstance().init(context, background);
    }

    public IBackground getBackground() {
        return mBackground;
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

    /**
     * Loads the plugin class name from the apk at path (PluginManager.load: registration, file and
     * version checks go to the listener) and shows its view over the content of the activity on
     * screen, inflated with the plugin's resources.
     */
    public void addPlus(String path, String name, PluginLayout.OnPluginLoadListener listener) {
        if (U.isNull(mActivity)) {
            return;
        }
        final PluginManager manager = PluginManager.getInstance(mActivity);
        manager.init(mActivity.getResources(), mActivity.getTheme(), mActivity.getClassLoader());
        PluginLayout plus = manager.load(path, name, listener);
        if (U.notNull(plus)) {
            manager.setActive(true);
            ContextThemeWrapper context = new ContextThemeWrapper(mActivity, 0) {
                @Override
                public Resources getResources() {
                    return manager.getResources();
                }

                @Override
                public AssetManager getAssets() {
                    return manager.getAssetManager();
                }

                @Override
                public Resources.Theme getTheme() {
                    return manager.getTheme();
                }

                @Override
                public ClassLoader getClassLoader() {
                    return manager.getClassLoader();
                }
            };
            View view = plus.onAttach(LayoutInflater.from(mActivity).cloneInContext(context));
            if (U.notNull(view)) {
                ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(view);
                plus.onDisplay(getCurrentLayoutName(), view, mPlugins.size());
            }
            mPlugins.add(plus);
            mPluginViews.add(view);
        }
    }

    /**
     * Detaches the plugins on screen, then adds the one at path as addPlus does.
     */
    public void replacePlus(String path, String name, PluginLayout.OnPluginLoadListener listener) {
        for (int i = 0; i < mPlugins.size(); i++) {
            View view = mPluginViews.get(i);
            if (U.notNull(view) && U.notNull(view.getParent())) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mPlugins.get(i).onDetach();
        }
        mPlugins.clear();
        mPluginViews.clear();
        addPlus(path, name, listener);
    }
}
