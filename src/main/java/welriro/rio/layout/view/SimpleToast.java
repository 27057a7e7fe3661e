/*
 * Default toast: getDuration returns 3000, onHide returns 0 for any target layout, and display and
 * detach do nothing, leaving the content to subclasses.
 */
package welriro.rio.layout.view;

import android.view.View;

import welriro.rio.layout.IToast;

/**
 * @Class: SimpleToast
 * @Description: IToast的默认实现类
 */

public abstract class SimpleToast implements IToast {

    @Override
    public long getDuration() {
        return 3000;
    }

    @Override
    public long onHide(String switchLayout) {
        return 0;
    }

    @Override
    public void onDisplay(String switchFrom, View view, int displayCount, Object... params) {

    }

    @Override
    public void onDetach() {

    }
}
