package com.velletra.mobile.view;

/**
 * Supplies per-page icon, background and id data for indices 0 to getCount() - 1.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    /**
     * Get icon respresenting the page at {@code index} from url.
     */
    String getIconURL(int index);

    String getBackgroudURL(int index);
    String getIconID(int index);
    int getCount();
}
