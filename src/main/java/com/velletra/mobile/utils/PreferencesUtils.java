package com.velletra.mobile.utils;

import com.velletra.mobile.client.APP;

/**
 * Boolean flags (privacy consent shown, guide shown, permission asked) kept in the app's
 * preferences.
 */
public class PreferencesUtils {

    public static boolean getBooleanValue(String key, boolean defValue) {
        return APP.getPref().getHelper().getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        APP.getPref().getHelper().putBoolean(key, value);
    }
}
