/*
 * Gives every IWindow callback an empty body so a subclass overrides only the events it needs; the
 * lifecycle hooks do nothing and onGoBack reports false.
 */
package welriro.rio.layout.view;

import android.content.Intent;
import android.view.View;

import welriro.rio.layout.IWindow;

/**
 * @Class: SimpleWindow
 * @Description: IWindow的默认实现类
 */

public abstract class SimpleWindow implements IWindow {

    @Override
    public void onDisplay(String switchFrom, View view, Object... params) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Returns 0 by default: no delay before the window is removed.
     */
    @Override
    public long onHide(String switchLayout) {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onGoBack() {
        return false;
    }
}
