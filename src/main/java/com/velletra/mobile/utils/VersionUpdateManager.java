/*
 * Asks the server for the current app version and shows the matching dialog on a weakly held
 * Activity. getInstante lazily creates one shared instance under a class lock. checkUpdate starts
 * an asynchronous VersionUpadtePresenter: a successful response with a result is stored in
 * mVersion and passed to showUpdateDialog, while an unsuccessful, empty or failed response goes to
 * showNotUpdateDialog. The no-update dialog appears only when fromWhere equals check_update_type,
 * so other callers stay silent when nothing is new.
 */
package com.velletra.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.VersionUpdateResult;
import com.velletra.mobile.presenter.VersionUpadtePresenter;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.VersionUpdateDialog;

import java.lang.ref.WeakReference;

import welriro.rio.core.U;

public class VersionUpdateManager {

    public static VersionUpdateManager versionUpdateManager;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized VersionUpdateManager getInstante(){
        if(U.isNull(versionUpdateManager)){
            versionUpdateManager = new VersionUpdateManager();
        }
        return versionUpdateManager;
    }

    /** 本地版本检查 */
    public static final int check_update_type = 1;
    /** 版本更新提示 */
    public void checkUpdate(final WeakReference<Activity> context, final int fromWhere){
        // The Activity is held weakly so a pending request does not keep it alive; both dialog
        // methods check it before use.
        new VersionUpadtePresenter(){

            @Override
            protected String app_id() {
                return DataCenter.getAppId();
            }

            @Override
            public void onSuccess(VersionUpdateResult data) {
                // A successful response without a result counts as no update.
                if(com.velletra.mobile.client.T.isSuccess(data)){
                    if(U.notNull(data) && Utils.notNull(data.result)){
                        mVersion = data.result;
                        showUpdateDialog(context, fromWhere);
                    }else{
                        showNotUpdateDialog(context, fromWhere);
                    }
                }else{
                    showNotUpdateDialog(context, fromWhere);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showNotUpdateDialog(context, fromWhere);
            }
        }.async();
    }

    /** 无更新提示 */
    private void showNotUpdateDialog(WeakReference<Activity> context, int fromWhere){
        // Stays silent unless fromWhere is check_update_type and the Activity still exists.
        if(fromWhere == check_update_type && context.get() != null){
            ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(context.get())
                    .setMessage(context.get().getString(R.string.version__version_tv))
                    .setPositiveButton(context.get().getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true)
                    .build();
            dialog.show();
        }
    }

    /**
     * Each successful response overwrites this before showUpdateDialog reads it, and all checks on
     * the shared instance use the same field.
     */
    private VersionUpdateResult.VersionUpdate mVersion;
    private void showUpdateDialog(WeakReference<Activity> weakReference, int fromWhere){
        Context context = weakReference.get();
        if(context == null){
            return;
        }
        // a server version code above the installed one means an update is available
        boolean isUpdate = mVersion.version_code > installedVersionCode(context);
        // Example: server code 12 against installed 11 with a download URL shows the update
        // dialog; equal codes or a missing URL take the no-update path.
        if(isUpdate && U.notNull(mVersion.download_url)){
            String des;
            if(U.notNull(mVersion.description)){
                des = mVersion.description;
            }else{
                des = context.getString(R.string.version_has_version_tv);
            }
            // An update_require of 1 makes the dialog a forced update; any other value passes
            // false.
            boolean isForce_update = mVersion.update_require == 1;
            new VersionUpdateDialog(context, isForce_update, des, mVersion.download_url).show();
        }else{
            showNotUpdateDialog(weakReference, fromWhere);
        }
    }

    private static int installedVersionCode(Context context){
        try{
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }catch(PackageManager.NameNotFoundException e){
            // If the package cannot be found, MAX_VALUE makes every server code look older, so no
            // update is offered.
            return Integer.MAX_VALUE;
        }
    }
}
