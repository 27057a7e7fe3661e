/*
 * Gives the ILayout callbacks shown here empty bodies or neutral return values, so a subclass
 * overrides only the ones it needs and keeps the defaults for the rest.
 */
package welriro.rio.layout.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import welriro.rio.layout.ILayout;

/**
 * @Class: SimpleLayout
 * @Description: ILayout的默认实现类
 */

public abstract class SimpleLayout implements ILayout {

    /**
     * The view, displayCount and params are ignored here; a subclass that uses them must override
     * this.
     */
    @Override
    public void onDisplay(String switchFrom, View view, int displayCount, Object... params) {
    }

    @Override
    public void onShow(String switchFrom, View view) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Returns 0 by default: no delay before the layout is removed.
     */
    @Override
    public long onHide(String switchLayout) {
        return 0;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // false reports the key as not handled by this layout.
        return false;
    }

    @Override
    public boolean onGoBack() {
        // false means this layout does not take the back action itself.
        return false;
    }
}
