package com.velletra.mobile.view.widget;

/**
 * Told when a WheelView's current item changes, with the item before and after.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
