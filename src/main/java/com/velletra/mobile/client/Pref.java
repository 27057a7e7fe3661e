/*
 * Holds app-wide settings: string and int values stored through PreferenceHelper, plus in-memory
 * caches for tokens, feature switches, package version and a server clock offset. The helper is
 * created lazily from the APP context, and every accessor goes through getHelper, so destroy can
 * drop it and the next call builds a new one. Switches live only in the concurrent map and are
 * never written to preferences, so they are lost on destroy or restart.
 */
package com.velletra.mobile.client;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import welriro.rio.core.L;
import welriro.rio.core.U;
import welriro.rio.helper.PreferenceHelper;

public class Pref {
    private static final String KEY_FIRST_START = "KEY_FIRST_START";
    private static final String KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN";
    private static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    private static final String KEY_CRASH = "KEY_CRASH";
    private static final String KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN";
    private static final String KEY_USER_TPYE = "KEY_USER_TPYE";
    public  static final String KEY_SESSION_ID= "KEY_SESSION_id";
    private static final String KEY_WX_CODE= "KEY_wx_code";

    private PreferenceHelper mHelper;
    private ConcurrentHashMap<String, Boolean> mSwitchMap;
    private String mSessionToken;
    private String mDeviceToken;
    private String mPushToken;
    private int mVersionCode;
    private String mVersionName;
    /**
     * Offset in milliseconds from the local clock to the server clock. It is static, so every Pref
     * instance shares it and destroy does not reset it.
     */
    private static long mServerTime = 0;

    Pref() {
    }

    /**
     * Builds the helper on first use and after destroy, so callers never hold a stale reference
     * across a destroy.
     */
    public PreferenceHelper getHelper() {
        if (U.isNull(mHelper))
            mHelper = PreferenceHelper.create(APP.getContext());
        return mHelper;
    }

    public String getPreference(String key, String defVal) {
        return getHelper().getString(key, defVal);
    }

    public String getPreference(String key) {
        return getPreference(key, "");
    }

    public void setPreference(String key, String value) {
        getHelper().putString(key, value);
    }

    public void setCrash(String msg) {
        getHelper().putString(KEY_CRASH, msg);
    }

    /**
     * Read and clear in one call: the stored message is returned, then overwritten with an empty
     * string, so each crash message is reported once.
     */
    public String getCrash() {
        String msg = getHelper().getString(KEY_CRASH, "");
        getHelper().putString(KEY_CRASH, "");
        return msg;
    }

    /**
     * Checks the field, then the stored value; only when U.isNull rejects both is a random UUID
     * made and stored, so later calls and later launches return the same token.
     */
    public String getDeviceToken() {
        if (U.isNull(mDeviceToken)) {
            mDeviceToken = getHelper().getString(KEY_DEVICE_TOKEN, "");
            if (U.isNull(mDeviceToken)) {
                mDeviceToken = UUID.randomUUID().toString();
                getHelper().putString(KEY_DEVICE_TOKEN, mDeviceToken);
            }
        }
        return mDeviceToken;
    }

    public void setUserType(int type) {
        getHelper().putInt(KEY_USER_TPYE, type);
    }

    /**
     * True until setFirstStart has stored 1; a missing key reads as 0 and so counts as a first
     * start.
     */
    public boolean getFirstStart() {
        return (getHelper().getInt(KEY_FIRST_START, 0) == 0);
    }

    public void setFirstStart() {
        getHelper().putInt(KEY_FIRST_START, 1);
    }

    public String getSessionToken() {
        return getHelper().getString(KEY_SESSION_TOKEN, "");
    }

    /**
     * A token that U.notNull rejects is stored as an empty string, which clears any earlier token
     * instead of keeping it.
     */
    public void setSessionToken(String sessionToken) {
        mSessionToken = sessionToken;
        if (U.notNull(sessionToken)) {
            getHelper().putString(KEY_SESSION_TOKEN, sessionToken);
        } else {
            getHelper().putString(KEY_SESSION_TOKEN, "");
        }
    }

    /**
     * Loads from preferences only when the field is unset; setPushToken keeps the field and the
     * stored value in step.
     */
    public String getPushToken() {
        if (U.isNull(mPushToken)) {
            mPushToken = getHelper().getString(KEY_PUSH_TOKEN, "");
        }

        return mPushToken;
    }

    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
        if (U.notNull(pushToken)) {
            getHelper().putString(KEY_PUSH_TOKEN, pushToken);
        } else {
            getHelper().putString(KEY_PUSH_TOKEN, "");
        }
    }

    private ConcurrentHashMap<String, Boolean> getMap() {
        if (U.isNull(mSwitchMap))
            mSwitchMap = new ConcurrentHashMap<>();

        return mSwitchMap;
    }

    /**
     * Keys that were never set return false; the containsKey check keeps a missing entry's null
     * from being unboxed.
     */
    public boolean getSwitch(String key) {
        if (getMap().containsKey(key)) {
            return getMap().get(key);
        }

        return false;
    }

    public void setSwitch(String key, boolean isShow) {
        getMap().put(key, isShow);
    }

    /**
     * Merges rather than replaces: keys absent from map keep their current values, and a null map
     * is ignored.
     */
    public void setSwitch(HashMap<String, Boolean> map) {
        if (U.notNull(map))
            getMap().putAll(map);
    }

    /**
     * One PackageManager lookup fills both the version code and the version name; if the package
     * is not found, the error is logged and both fields stay as they were.
     */
    public int getVersionCode() {
        if (U.isNull(mVersionCode)) {
            PackageInfo info = null;
            try {
                info = APP.getContext().getPackageManager().getPackageInfo(APP.getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ex) {
                L.e(ex);
            }
            if (U.notNull(info)) {
                mVersionName = info.versionName;
                mVersionCode = info.versionCode;
            }
        }

        return mVersionCode;
    }

    /**
     * Uses the same lookup as getVersionCode, so whichever runs first caches both values.
     */
    public String getVersionName() {
        if (U.isNull(mVersionName)) {
            PackageInfo info = null;
            try {
                info = APP.getContext().getPackageManager().getPackageInfo(APP.getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ex) {
                L.e(ex);
            }
            if (U.notNull(info)) {
                mVersionName = info.versionName;
                mVersionCode = info.versionCode;
            }
        }

        return mVersionName;
    }

    /**
     * Local time plus the stored offset, for example a local 1,002,000 plus an offset of 500 gives
     * 1,002,500.
     */
    public long getServerTime() {
        return System.currentTimeMillis() + mServerTime;
    }

    /**
     * Non-positive times are ignored, so the previous offset is kept. For example, a server time
     * of 1,000,500 read when the device clock shows 1,000,000 stores an offset of 500.
     */
    public void setServerTime(long time) {
        if (time > 0) {
            mServerTime = time - System.currentTimeMillis();
        }
    }

    public String getSessionId() {
        return getHelper().getString(KEY_SESSION_ID, "");
    }

    /**
     * Follows the same clearing rule as setSessionToken; T.isLogin and the session header in
     * TApi.getHeaderParams both read this value.
     */
    public void setSessionId(String sessionId) {
        if (U.notNull(sessionId)) {
            getHelper().putString(KEY_SESSION_ID, sessionId);
        } else {
            getHelper().putString(KEY_SESSION_ID, "");
        }
    }

    public String getLoginCode(){
        return getHelper().getString(KEY_WX_CODE, "");
    }
    public void setLoginCode(String loginCode) {
        if (U.notNull(loginCode)) {
            getHelper().putString(KEY_WX_CODE, loginCode);
        } else {
            getHelper().putString(KEY_WX_CODE, "");
        }
    }

    /**
     * Drops the helper and the switch map; switches are lost, while stored preferences and the
     * static server offset remain.
     */
    void destroy() {
        mHelper = null;
        mSwitchMap = null;
    }
}
