/*
 * Runtime permission helpers. requestPermission works out which requested permissions are not yet
 * granted and asks the system only for those, returning true when nothing needs asking. After the
 * system's callback, checkRequestPermissionsResult sorts the refused permissions into denied ones
 * that may be asked again and never-ask ones, using a stored per-permission flag to tell a first
 * refusal apart. openAppPermissionsSetting sends the user to the app's system settings page so
 * they can grant never-ask permissions by hand.
 */
package com.velletra.mobile.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 权限工具类
 */

public class PermissionUtils {
    /**
     * Ready-made array for asking for both read and write external storage in one call.
     */
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This prefix followed by the permission name forms the preference key that records whether
     * that permission has been refused before.
     */
    private static final String PERMISSION_PRE_KEY = "permission_pre_key";

    /**
     * 判断当前设备是不是Android Marshmallow或更高版本
     *
     * @return
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 请求权限
     *
     * @param activity
     * @param permissions
     * @param requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean requestPermission(Activity activity, String[] permissions, int requestCode) {
        // The cast to Object routes the call to the private overload. Without it, overload
        // resolution would pick this same method and recurse forever.
        return requestPermission((Object) activity, permissions, requestCode);
    }

    /**
     * 请求权限
     *
     * @param fragment
     * @param permissions
     * @param requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean requestPermission(Fragment fragment, String[] permissions, int requestCode) {
        return requestPermission((Object) fragment, permissions, requestCode);
    }


    /**
     * 请求权限
     *
     * @param object
     * @param permissions
     * @param requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean requestPermission(Object object, String[] permissions, int requestCode) {
        //6.0才用动态权限
        if (isOverMarshmallow()) {
            // A null or empty array means there is nothing to ask for, so the method reports true.
            if (permissions != null && permissions.length != 0) {
                //检查权限
                List<String> perms;
                if (object instanceof Activity) {
                    perms = checkPermissions((Activity) object, permissions);
                } else {
                    // Any object that is not an Activity is cast to Fragment. Only the two public
                    // overloads call this method, so it is always one or the other. A fragment's
                    // permissions are checked against its host activity.
                    perms = checkPermissions(((Fragment) object).getActivity(), permissions);
                }

                //所有权限都已经有了
                if (perms.isEmpty()) {
                    return true;
                }

                //请求权限
                if (object instanceof Activity) {
                    // Only the missing permissions are requested. If READ is held but WRITE is
                    // not, only WRITE is asked for. The false return tells the caller to wait for
                    // the result callback.
                    requestPermissionForActivity((Activity) object, perms.toArray(new String[perms.size()]), requestCode);
                } else {
                    requestPermissionForFragment((Fragment) object, perms.toArray(new String[perms.size()]), requestCode);
                }
                return false;
            } else {
                return true;
            }
        } else {
            // Below Marshmallow, permissions are granted at install time, so true is returned with
            // no check.
            return true;
        }
    }

    /**
     * 检查权限
     *
     * @param activity
     * @param permissions
     * @return
     */
    public static List<String> checkPermissions(Context activity, String[] permissions) {
        // The result keeps input order, and an empty list means all were granted.
        List<String> deniedPermissions = new LinkedList<String>();
        for (String item : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, item) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(item);
            }
        }
        return deniedPermissions;
    }

    /**
     * 为Fragment申请权限
     *
     * @param fragment
     * @param permissions
     * @param requestCode
     */
    private static void requestPermissionForFragment(Fragment fragment, String[] permissions, int requestCode) {
        // The system delivers the result to this fragment's onRequestPermissionsResult, not to the
        // activity's.
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * 为activity申请权限
     * 只有activity中回调
     *
     * @param activity
     * @param permissions
     * @param requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void requestPermissionForActivity(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * 最终的检查结果
     */
    public static class PermissionRequestResult {
        /**
         * 被拒绝的权限
         */
        static final String DENIED_KEY = "DENIED_KEY";
        /**
         * 永远不会询问
         */
        static final String NEVER_ASK_KEY = "NEVER_ASK_KEY";


        /**
         * 权限申请结果
         */
        Map<String, String[]> result = new HashMap<>(2);

        /**
         * 是否有被拒绝的权限
         *
         * @return
         */
        public boolean hasDeniedPermissions() {
            // Only non-empty arrays are ever stored under DENIED_KEY, so in practice this is true
            // exactly when the key is present.
            return result.containsKey(DENIED_KEY) && result.get(DENIED_KEY).length > 0;
        }

        /**
         * 是否有永远不会询问的权限
         *
         * @return
         */
        public boolean hasNeverAskPermissions() {
            return result.containsKey(NEVER_ASK_KEY) && result.get(NEVER_ASK_KEY).length > 0;
        }

        /**
         * 获取被拒绝的权限
         *
         * @return
         */
        public String[] getDeniedPermissions() {
            // Returns null when no permission was denied, since the key is then absent.
            return result.get(DENIED_KEY);
        }

        /**
         * 获取永远不会询问的权限
         *
         * @return
         */
        public String[] getNeverAskPermissions() {
            return result.get(NEVER_ASK_KEY);
        }
    }

    /**
     * 检查申请的结果
     *
     * @param activity
     * @param permissions
     * @param result
     * @return
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static PermissionRequestResult checkRequestPermissionsResult(Activity activity,
                                                                        String[] permissions,
                                                                        int[] result) {
        final List<String> denied = new LinkedList<String>();//被拒绝的
        final List<String> neverAsk = new LinkedList<String>();//永远不会询问
        // r stays null when nothing was refused, so a null return means every permission was
        // granted.
        PermissionRequestResult r = null;
        // Indexes result with the same i, so both arrays must have equal length, as the system
        // callback supplies them.
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            String key = PERMISSION_PRE_KEY + perm;
            // The default true means no refusal has been recorded yet for this permission.
            boolean firstTime = PreferencesUtils.getBooleanValue(key, true);
            if (result[i] != PackageManager.PERMISSION_GRANTED) {
                // Worked cases: on a first refusal firstTime is true, so the permission is denied.
                // On a later refusal where the system still offers a rationale, it is also denied.
                // Once "don't ask again" is chosen, the rationale is false and firstTime is false,
                // so it becomes never-ask. Any non-granted code other than PERMISSION_DENIED also
                // goes to never-ask.
                if (PackageManager.PERMISSION_DENIED == result[i] && (firstTime || activity.shouldShowRequestPermissionRationale(perm))) {//被拒绝
                    denied.add(perm);
                } else {//永远不会询问
                    neverAsk.add(perm);
                }
                // Every refusal clears the flag, so firstTime applies only to the very first
                // refusal. Granted permissions leave the flag untouched.
                PreferencesUtils.setBooleanValue(key, false);
            }
        }
        // Empty lists are never stored, which keeps the has* checks and the getters consistent.
        if (!denied.isEmpty() || !neverAsk.isEmpty()) {
            r = new PermissionRequestResult();
            if (!denied.isEmpty()) {
                r.result.put(PermissionRequestResult.DENIED_KEY, denied.toArray(new String[denied.size()]));
            }

            if (!neverAsk.isEmpty()) {
                r.result.put(PermissionRequestResult.NEVER_ASK_KEY, neverAsk.toArray(new String[neverAsk.size()]));
            }
        }
        return r;
    }

    /**
     * 打开应用详情界面
     *
     * @param context
     * @param requestCode
     */
    public static void openAppPermissionsSetting(Activity context, int requestCode) {
        // A null activity is ignored and nothing opens.
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package: URI opens this app's own details page rather than the general settings
            // list.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // NO_HISTORY drops the settings screen once the user leaves it, and
            // EXCLUDE_FROM_RECENTS keeps it out of the recent apps list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // Started for a result, so the caller's onActivityResult receives requestCode when the
            // user comes back and can check the permissions again.
            context.startActivityForResult(intent, requestCode);
        }
    }
}
