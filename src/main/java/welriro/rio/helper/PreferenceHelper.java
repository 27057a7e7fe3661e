/*
 * Thin wrapper over one private SharedPreferences file. create opens the file from a context, each
 * getter returns the stored value or the given default, and each putter writes one key.
 */
package welriro.rio.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's default SharedPreferences file.
 */
public class PreferenceHelper {

    /**
     * Every instance opens this same file, so keys from different callers share one namespace.
     */
    private static final String NAME = "welriro_preference";

    private final SharedPreferences mPreferences;

    private PreferenceHelper(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper create(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value, but a process death right after may lose it.
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
