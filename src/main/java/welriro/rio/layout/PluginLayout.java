/*
 * Base class for layouts loaded from plugin files. PluginManager.load creates a subclass through
 * its public no-argument constructor and lets the listener compare getVersion with the registered
 * version. It then calls init to supply the contexts. onDetach clears both contexts, so the
 * getters return null after detach.
 */
package welriro.rio.layout;

import android.content.Context;

public abstract class PluginLayout implements ILayout {

    private Context mHostContext;
    private Context mContext;

    public interface OnPluginLoadListener {

        /**
         * 插件未在 PluginManager 中注册
         * 
         */
        void onPluginNotRegister();

        /**
         * 检查插件版本
         * 
         * @param current
         * @param plugin
         * @return true 时不加载插件
         */
        boolean onCheckVersion(int current, int plugin);

        /**
         * 插件未下载
         */
        void onPluginNotFound();

    }

    /**
     * PluginManager.load passes its own context as plugin and that context's application context
     * as host.
     */
    public void init(Context plugin, Context host) {
        mContext = plugin;
        mHostContext = host;
    }

    // 插件 context
    public Context getContext() {
        return mContext;
    }

    // apk context
    public Context getHostContext() {
        return mHostContext;
    }

    /**
     * 插件版本号
     */
    public abstract int getVersion();

    @Override
    public void onDetach() {
        mContext = null;
        mHostContext = null;
    }

}
