/*
 * Loads layout classes from plugin files at run time. A class name must first be registered with a
 * version. loadResources then builds, for one file path, an AssetManager, a Resources object and a
 * Theme based on the host's, plus a DexClassLoader that is cached per path. load checks
 * registration, file presence and signing, then creates and initialises the class through that
 * loader. init must supply the host resources, theme and parent loader before any load.
 */
package welriro.rio.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import welriro.rio.core.L;
import welriro.rio.core.U;

public class PluginManager {

    /**
     * Created by the first getInstance call; later calls ignore their context argument until
     * destroy clears this field.
     */
    private static PluginManager mInstance;
    /**
     * Loaders cached by file path, so loading the same path again reuses its classes.
     */
    private HashMap<String, DexClassLoader> mPluginClassLoaders;
    private Resources.Theme mTheme;
    private Resources.Theme mSuperTheme;
    private Resources mSuperRes;
    private String mDexPath;
    private Resources mResources;
    private DexClassLoader mClassLoader;
    private ClassLoader mParentLoader;
    /**
     * Output directory for the DexClassLoader, inside the app's private directory from getDir.
     */
    private String mOutputPath;
    private Context mContext;
    private AssetManager mAssetManager;
    /**
     * Registered version for each plugin class name; load passes that version to the listener's
     * onCheckVersion.
     */
    private HashMap<String, Integer> mVersionMap;
    private Intent mIntent;
    private boolean isActive = false;

    private static final String PATH = "dex";

    private PluginManager(Context context) {
        mContext = context;
        mOutputPath = mContext.getDir(PATH, Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static PluginManager getInstance(Context context) {
        if (mInstance == null)
            mInstance = new PluginManager(context);

        return mInstance;
    }

    /****************** Plugin Interface Start ********************************/
    /**
     * 插件必须在这里注册.
     * 
     * @param clssname
     *            PluginLayout 插件对象 className
     * @param version
     *            版本号
     * @see PluginLayout
     */
    public void register(String clssname, int version) {
        if (U.notNull(clssname)) {
            if (U.isNull(mVersionMap))
                mVersionMap = new HashMap<String, Integer>();
            // Registering the same name again replaces its version.
            mVersionMap.put(clssname, version);
        }
    }

    /**
     * 可以在这里移除插件注册.
     * 
     * @param clssname
     *            PluginLayout 插件对象 className
     * @see PluginLayout
     */
    public void unregister(String clssname) {
        if (U.notNull(clssname) && check(clssname)) {
            mVersionMap.remove(clssname);
        }
    }

    public boolean check(String clssname) {
        if (U.notNull(clssname)) {
            // Creating the map here means it is never null once check has returned true, which
            // load relies on when it reads the version.
            if (U.isNull(mVersionMap))
                mVersionMap = new HashMap<String, Integer>();
            return mVersionMap.containsKey(clssname);
        }
        return false;
    }

    /**
     * 添加一个插件/热点
     * 
     * @param path
     *            必须是全路径,例如:/mnt/sdcard/xxx-face.apk
     * @param name
     *            @see PluginLayout
     * @param listener
     *            插件监听,用于版本检查及加载失败回调.
     */
    public void add(String path, String name, PluginLayout.OnPluginLoadListener listener) {
        // Only forwards to LayoutManager; this class does no loading in add or replace.
        LayoutManager.getInstance().addPlus(path, name, listener);
    }

    /**
     * 替换当前的插件/热点
     * 
     * @param path
     *            必须是全路径
     * @param name
     *            PluginLayout 插件对象 className
     * @param listener
     *            插件监听,用于版本检查及加载失败回调.
     * @see PluginLayout
     */
    public void replace(String path, String name, PluginLayout.OnPluginLoadListener listener) {
        LayoutManager.getInstance().replacePlus(path, name, listener);
    }

    private HashMap<String, DexClassLoader> getLoaderMap() {
        if (U.isNull(mPluginClassLoaders))
            mPluginClassLoaders = new HashMap<String, DexClassLoader>();
        return mPluginClassLoaders;
    }

    /******************** Plugin Interface End ******************************/

    void setIntent(Intent intent) {
        mIntent = intent;
    }

    /**
     * loadResources uses mSuperRes and mSuperTheme, and loaders are made only when mParentLoader
     * is set, so this must run first.
     */
    void init(Resources res, Resources.Theme theme, ClassLoader parentLoader) {
        mSuperRes = res;
        mSuperTheme = theme;
        mParentLoader = parentLoader;
    }

    /**
     * Clears the singleton, so the next getInstance builds a new manager. The version
     * registrations go with the old instance.
     */
    void destroy() {
        mDexPath = null;
        mAssetManager = null;
        mResources = null;
        mTheme = null;
        mClassLoader = null;
        mParentLoader = null;
        if (U.notNull(mPluginClassLoaders))
            mPluginClassLoaders.clear();
        mPluginClassLoaders = null;
        mSuperRes = null;
        mSuperTheme = null;
        mOutputPath = null;
        mContext = null;
        mIntent = null;
        mInstance = null;

    }

    void loadResources(String dexPath) {

        // Reloads only when nothing is loaded yet or a different non-null path is given. For
        // example, "/a.apk" loads, a repeat "/a.apk" keeps the same objects, "/b.apk" reloads, and
        // null keeps the current state.
        if (U.isNull(mDexPath) || (U.notNull(dexPath) && !mDexPath.equals(dexPath))) {

            // Set before the attempt and reset on failure, so a failed path is retried on the next
            // call.
            mDexPath = dexPath;

            try {
                // addAssetPath is not public API, so it is looked up and called by reflection on a
                // new AssetManager.
                AssetManager assetManager = AssetManager.class.newInstance();
                Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", new Class[] { String.class });
                addAssetPath.invoke(assetManager, new Object[] { mDexPath });
                mAssetManager = assetManager;
            } catch (Exception e) {
                L.e(e);
                mDexPath = null;
                return;
            }

            // Uses the host's display metrics and configuration, so plugin resources resolve for
            // the same screen and settings.
            mResources = new Resources(mAssetManager, mSuperRes.getDisplayMetrics(), mSuperRes.getConfiguration());
            mTheme = mResources.newTheme();
            // The plugin theme starts as a copy of the host theme.
            mTheme.setTo(mSuperTheme);

            mClassLoader = getLoaderMap().get(mDexPath);

            // Without a parent loader no loader is created, mClassLoader stays null and load
            // returns null without calling the listener.
            if (U.isNull(mClassLoader) && U.notNull(mParentLoader)) {
                mClassLoader = new DexClassLoader(mDexPath, mOutputPath, null, mParentLoader);
                // The map is not null here because getLoaderMap ran just above.
                mPluginClassLoaders.put(mDexPath, mClassLoader);
            }

        }
    }

    @SuppressLint("NewApi")
    PluginLayout load(String dexPath, String className, PluginLayout.OnPluginLoadListener listener) {

        // An unregistered class name goes to onPluginNotRegister; a missing file goes to
        // onPluginNotFound. Each path returns null.
        if (check(className)) {

            File fileRelease = new File(dexPath);
            if (U.notNull(fileRelease) && fileRelease.exists()) {

                loadResources(dexPath);

                // A missing loader or context returns null without any listener callback.
                if (U.notNull(mClassLoader) && U.notNull(mContext)) {
                    Class<?> localClass;
                    try {

                        // The plugin's code runs inside the app: only a file signed with the app's
                        // own certificate is loaded.
                        PackageManager pm = mContext.getPackageManager();
                        PackageInfo plugin = pm.getPackageArchiveInfo(dexPath, PackageManager.GET_SIGNATURES);
                        // Arrays.equals needs both signature arrays to match element by element
                        // and in the same order. If the archive cannot be parsed, the plugin is
                        // refused.
                        if (U.isNull(plugin) || !Arrays.equals(plugin.signatures,
                                pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures)) {
                            L.e("plugin not signed as the app: " + dexPath);
                            return null;
                        }
                        localClass = mClassLoader.loadClass(className);
                        // The class needs a public no-argument constructor, and the cast below
                        // needs a PluginLayout subclass. Any failure here is logged and load
                        // returns null.
                        Constructor<?> localConstructor = localClass.getConstructor();
                        Object instance = localConstructor.newInstance();

                        PluginLayout plus = (PluginLayout) instance;
                        int verison = plus.getVersion();

                        // A true result from the listener rejects the plugin. For example, a
                        // listener that returns plugin < current rejects a registered 3 against a
                        // plugin 2. Without a listener, no version check is made.
                        if (U.notNull(listener) && listener.onCheckVersion(mVersionMap.get(className), verison)) {

                            return null;
                        }

                        plus.init(mContext, mContext.getApplicationContext());
                        return plus;

                    } catch (Exception e) {
                        // Errors are only logged; the caller gets null and no listener callback.
                        L.e(e);
                    }
                }

            } else {
                if (U.notNull(listener))
                    listener.onPluginNotFound();
            }

        } else {
            if (U.notNull(listener)) {
                listener.onPluginNotRegister();
            }
        }

        return null;

    }

    /**
     * Only stored and read here.
     */
    boolean isActive() {
        return isActive;
    }

    void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * These getters return what the last successful loadResources built, and null before that or
     * after destroy.
     */
    AssetManager getAssetManager() {
        return mAssetManager;
    }

    Resources getResources() {
        return mResources;
    }

    Resources.Theme getTheme() {
        return mTheme;
    }

    ClassLoader getClassLoader() {
        return mClassLoader;
    }

}
