/*
 * Default loading indicator: back presses return false, onHide returns 0, and display and detach
 * do nothing, so subclasses fill in only what they need.
 */
package welriro.rio.layout.view;

import android.view.View;

import welriro.rio.layout.IProgress;

/**
 * @Class: SimpleProgress
 * @Description: 加载框的默认实现类
 */

public abstract class SimpleProgress implements IProgress {
    @Override
    public boolean onGoBack() {
        return false;
    }

    @Override
    public void onDisplay(String switchFrom, View view, int displayCount, Object... params) {

    }

    @Override
    public long onHide(String switchLayout) {
        return 0;
    }

    @Override
    public void onDetach() {

    }

}
