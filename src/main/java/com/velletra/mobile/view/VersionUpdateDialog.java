/*
 * Version-update prompt that shows a description and either a single forced-update button or an
 * optional pair of buttons. Confirming runs a storage permission check. When both permissions are
 * already granted, or the platform is older than API 23, it starts an APK download through
 * DownloadUtils. Back and outside touches cannot cancel the dialog, so only its buttons close it.
 */
package com.velletra.mobile.view;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.utils.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

import welriro.rio.core.U;

/**
 * @description: 版本升级dialog
 */

public class VersionUpdateDialog extends AlertDialog {
    /**
     * Passed to requestPermissions; the result is delivered to the activity's
     * onRequestPermissionsResult, not to this dialog.
     */
    private int DOWNLOAD_REQUEST_CODE = 1111;

    @BindView(R.id.ver_update_des)
    TextView ver_update_des;

    @BindView(R.id.not_update_require)
    View not_update_require;

    @BindView(R.id.update_require_btn)
    View update_require_btn;

    String des;
    String dowloadurl;
    boolean update_require;
    // The activity the dialog was made with; the dialog's own context is a theme wrapper.
    Context activity;

    public VersionUpdateDialog(Context context,boolean update_require, String des, String dowloadurl) {
        super(context, R.style.dialog);
        this.activity = context;
        this.dowloadurl = dowloadurl;
        this.des = des;
        this.update_require = update_require;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);

        getWindow().getAttributes().gravity = Gravity.CENTER;

        // Binding comes after setContentView because the binder looks up views in the window's
        // decor view.
        ButterKnife.bind(this);

        setCancelable(false);

        setCanceledOnTouchOutside(false);
        initData();
    }

    private void initData() {
        ver_update_des.setText(des);
        // A forced update shows only update_require_btn; an optional one shows only the
        // not_update_require group.
        if (update_require) {
            update_require_btn.setVisibility(View.VISIBLE);
            not_update_require.setVisibility(View.GONE);
        } else {
            update_require_btn.setVisibility(View.GONE);
            not_update_require.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查是否有权限
     */
    private void checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上需要动态申请权限
            List<String> unGrantedPermissionList = new ArrayList<>();
            // Missing permissions are collected so that a single request asks for all of them.
            if (context.checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(permission.WRITE_EXTERNAL_STORAGE);
            }

            //是否有读取存储权限
            if (context.checkSelfPermission(permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(permission.READ_EXTERNAL_STORAGE);
            }

            if (U.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[] unGrantedPermissions = new String[unGrantedPermissionList.size()];
                // Casts the given context to Activity, so on API 23+ the dialog must be created
                // with an Activity whenever a permission is missing. After a request is made no
                // download starts here; downLoad has to be called once the permissions are
                // granted.
                ActivityCompat.requestPermissions((Activity) context, unGrantedPermissionList.toArray(unGrantedPermissions), DOWNLOAD_REQUEST_CODE);
            } else {
                //有权限了，执行业务操作。
                downLoad();
            }
        } else {
            //系统低于6.0直接执行
            downLoad();
        }

    }

    public void downLoad(){
        // Uses the dialog's own context and passes the app name string along with the url.
        DownloadUtils downloadUtils = new DownloadUtils(getContext());
        downloadUtils.downloadAPK(dowloadurl, APP.getInstance().getString(R.string.app_name));
    }

    @OnClick({R.id.left_btn, R.id.right_btn,R.id.update_require_btn})
    public void onClickMode(View view){
        if (view.getId() == R.id.left_btn){
            dismiss();
        } else if (view.getId() == R.id.right_btn || view.getId() == R.id.update_require_btn){
            // A forced update keeps the dialog open after the check starts; an optional one
            // dismisses it right away, even while a permission request is pending.
            if (update_require) {
                checkPermission(activity);
            } else {
                checkPermission(activity);
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
