/*
 * Default plugin with empty callbacks, so subclasses override only the events they need. Key and
 * back presses return false, onHide returns 0 and getName returns null.
 */
package welriro.rio.layout.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import welriro.rio.layout.PluginLayout;

/**
 * @Class: SimplePlugin
 * @Description: 插件的默认实现类
 */

public abstract class SimplePlugin extends PluginLayout {

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public long onHide(String switchLayout) {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onGoBack() {
        // Returns false here, whereas AbsWindow hides itself on a back press and returns true.
        return false;
    }

    @Override
    public void onDisplay(String switchFrom, View view, int displayCount, Object... params) {

    }

    @Override
    public void onShow(String switchFrom, View view) {

    }

}
