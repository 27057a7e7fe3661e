package com.velletra.mobile.view;

/**
 * Listen for tab changes.
 */
public interface OnTabSelectListener {
    /**
     * Both callbacks receive the position of the tab concerned.
     */
    void onTabSelect(int position);
    void onTabReselect(int position);
}
