/*
 * Default background whose callbacks do nothing or return false; crash handling is the one
 * exception.
 */
package welriro.rio.layout.view;

import welriro.rio.layout.IBackground;

/**
 * @Class: SimpleBackground
 * @Description: 背景的默认实现类
 */

public abstract class SimpleBackground implements IBackground {
    @Override
    public void onDisplayChild(String name, int displayCount) {
    }

    @Override
    public boolean onKeyBackHome() {
        return false;
    }

    @Override
    public void onKeyMenu() {
    }

    @Override
    public boolean onResume() {
        return false;
    }

    @Override
    public boolean onPause() {
        return false;
    }

    @Override
    public boolean onCrashException(Throwable ex) {
        // Returns true only for an OutOfMemoryError, and false for any other Throwable, including
        // null.
        return ex instanceof OutOfMemoryError;
    }

    @Override
    public void onDetach() {
    }
}
