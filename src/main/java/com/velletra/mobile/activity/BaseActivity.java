/*
 * Provides a portrait-locked base activity that subclasses complete through getContentViewId and
 * initData, which onCreate calls after binding views. It runs three permission-gated flows:
 * location, which polls a location client and passes the first fix with an address to
 * responeLocation; photo picking or camera capture; and contact picking, which resolves a name and
 * phone number for onSelecteContactCallback. On Android M and later, each flow collects its
 * ungranted runtime permissions and requests them under its own code, and
 * onRequestPermissionsResult resumes the flow once they are granted. Picker results reach
 * subclasses through onActivityResult, and analytics and the location client follow the activity
 * lifecycle.
 */
package com.velletra.mobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Upper bound on selectable photos, passed to the picker as its max total; defaults to one.
     */
    public int photoCount = 1;

    /**
     * Request code the photo picker is started with; onActivityResult matches it to read the
     * selected paths.
     */
    public static final int OPEN_CAMER_QUQUEST_CODE = 990;
    /**
     * Permission request codes for the camera and photo flows; both are handled in the last branch
     * of onRequestPermissionsResult.
     */
    public static final int CAMER_REQUEST_CODE = 998;
    public static final int PHOTO_REQUEST_CODE = 999;
    /**
     * Location and contacts permission codes get their own branches in onRequestPermissionsResult,
     * and PICK_CONTACT marks the contact picker result.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 995;
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 996;
    private static final int PICK_CONTACT = 997;

    /**
     * Current selection; showPhotoAction sends it to the picker as preselected paths.
     */
    protected ArrayList<String> imagePaths = new ArrayList<>();

    public SelectModel selecteModel = SelectModel.MULTI;

    /**
     * Created in onCreate; it builds the camera capture intent in showCameraAction.
     */
    private ImageCaptureManager captureManager;
    /**
     * Holds the contact picker result while READ_CONTACTS is requested, so getContacts can run on
     * it after the grant.
     */
    private Intent mIntent;
    private Unbinder mUnbinder;


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        captureManager = new ImageCaptureManager(this);
        initData();
    }

    public void setSelecteModel(SelectModel selecteModel) {
        this.selecteModel = selecteModel;
    }

    public void setSelectPhones(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Requests storage read/write and fine location together, then starts location polling; below
     * M, no runtime request is made.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // The list was just created, so only its size matters: empty means all three
            // permissions are already granted.
            if (Utils.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[] unGrantedPermissions = new String[unGrantedPermissionList.size()];
                requestPermissions(unGrantedPermissionList.toArray(unGrantedPermissions), PERMISSIONS_REQUEST_LOCATION);
            } else {
                requestLocationByGps();
            }
        } else {
            requestLocationByGps();
        }
    }

    /**
     * Single location client shared by the listener and onDestroy; each requestLocationByGps call
     * replaces it.
     */
    LocationClient client = null;

    @SuppressLint("MissingPermission")
    private void requestLocationByGps() {
        if (null != client) {
            client.stop();
        }
        client = new LocationClient(APP.getInstance().getApplicationContext());
        BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes without an address are ignored and polling continues every 2000 ms; the
                // first fix with an address stops the client and goes to responeLocation.
                if (Utils.notNull(bdLocation) && Utils.notNull(bdLocation.getAddress().address)) {
                    client.stop();
                    Log.e("lsw", "getAddress---" + bdLocation.getAddress().address);
                    Log.e("lsw", "getLatitude---" + bdLocation.getLatitude());
                    Log.e("lsw", "getLongitude---" + bdLocation.getLongitude());
                    responeLocation(bdLocation);
                }
            }
        };
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back in the bd09ll system, so latitude and longitude seen by
        // responeLocation use it.
        option.setCoorType("bd09ll");
        option.setPriority(2);//设置定位优先级
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setScanSpan(2000);//设置发起定位请求的间隔，单位ms
        client.setLocOption(option);
        client.registerLocationListener(locationListener);
        client.start();
    }


    /**
     * Takes an image path from msg.obj and, if it is not empty, delivers it on the UI thread as a
     * one-element list to onSelectImageCallback.
     */
    private Handler headPortraitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String pathImage = (String) msg.obj;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(pathImage)) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(pathImage);
                        onSelectImageCallback(list);
                    }
                }
            });
        }
    };

    /**
     * Empty hook that subclasses override to receive the location fix; it is called from the
     * location listener.
     */
    public void responeLocation(BDLocation bdLocation) {

    }

    /**
     * Needs camera plus storage read/write; once all are granted it opens the camera, otherwise
     * the grant result resumes it under CAMER_REQUEST_CODE.
     */
    public void checkCameraPremission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Utils.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[] unGrantedPermissions = new String[unGrantedPermissionList.size()];
                requestPermissions(unGrantedPermissionList.toArray(unGrantedPermissions), CAMER_REQUEST_CODE);
            } else {
                showCameraAction();
            }
        } else {
            showCameraAction();
        }
    }

    /**
     * Same permission set as the camera check, but the request code PHOTO_REQUEST_CODE routes a
     * later grant to the picker instead.
     */
    public void checkPhotoPremission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Utils.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[] unGrantedPermissions = new String[unGrantedPermissionList.size()];
                requestPermissions(unGrantedPermissionList.toArray(unGrantedPermissions), PHOTO_REQUEST_CODE);
            } else {
                showPhotoAction();
            }
        } else {
            showPhotoAction();
        }
    }


    /**
     * Opens the picker without its camera entry, in the current select model and limited to
     * photoCount images.
     */
    private void showPhotoAction() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(selecteModel);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setMaxTotal(photoCount); // 最多选择照片数量
        ArrayList<String> result = new ArrayList<>();
        // Entries equal to "add" are dropped before preselecting, e.g. ["a.jpg", "add"] preselects
        // only "a.jpg".
        if (Utils.notNullWithListSize(imagePaths))
            for (String s : imagePaths) {
                if (!"add".equals(s))
                    result.add(s);
            }
        intent.setSelectedPaths(result);
        startActivityForResult(intent, OPEN_CAMER_QUQUEST_CODE);
    }

    private void showCameraAction() {
        // Starts the capture intent under request code 666; an IOException while preparing it
        // shows a no-camera toast instead.
        try {
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 666);
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The contacts branch checks only the first result because a single permission was
        // requested; an empty grantResults counts as refused. The other branches need every
        // permission granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // Resumes with the picker result that onActivityResult saved in mIntent.
                getContacts(mIntent);
            } else {
                Toast.makeText(this, "你拒绝了此应用对读取联系人权限的申请！", Toast.LENGTH_SHORT).show();
                onFails();
            }
        } else if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // An empty denied list means every requested permission was granted.
            if (checkRequestPermissionsResult(permissions, grantResults).size() == 0) {
                requestLocationByGps();
            } else {
                Toast.makeText(this, "请同意所选权限，否则无法使用部份功能！", Toast.LENGTH_SHORT).show();
                onFails();
            }
        } else {
            // Any remaining code is treated as photo or camera; a grant under another code does
            // nothing.
            if (checkRequestPermissionsResult(permissions, grantResults).size() == 0) {
                if (PHOTO_REQUEST_CODE == requestCode) {
                    showPhotoAction();
                } else if (CAMER_REQUEST_CODE == requestCode) {
                    showCameraAction();
                }
            } else {
                Utils.showToast(this, "请同意所选权限，否则无法使用该功能");
            }
        }
    }

    /**
     * Hook called when the contacts or location permission is refused; photo and camera refusals
     * only show a toast.
     */
    public void onFails() {}

    /**
     * Pairs permissions[i] with result[i] and keeps the refused ones, e.g. [CAMERA, READ] with
     * results [0, -1] returns [READ]; both arrays must be the same length.
     */
    public List<String> checkRequestPermissionsResult(String[] permissions, int[] result) {
        List<String> denied = new LinkedList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (result[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }

    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OPEN_CAMER_QUQUEST_CODE) {
                // The picker returns its selection under the "select_result" extra; the list is
                // null if that extra is missing.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                onSelectImageCallback(list);
            } else if (requestCode == PICK_CONTACT) {
                // Saved so the permission callback can resume with this same result.
                mIntent = data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                } else {
                    getContacts(data);
                }
            }
        }
    }

    /**
     * Opens the system contact picker; the chosen contact comes back to onActivityResult under
     * PICK_CONTACT.
     */
    public void selectConnection() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    /**
     * Returns silently on a null intent or URI; otherwise reads the contact's id and name, then
     * looks up its phone numbers by contact id.
     */
    public void getContacts(Intent data) {
        if (data == null) {
            return;
        }
        Uri contactData = data.getData();
        if (contactData == null) {
            return;
        }
        // Stays empty if no phone row is found.
        String phoneNumber = "";
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String name;
            // Each row overwrites name, and phoneNumber changes only when a number is found, so
            // after the loop name is from the last row and the number from the last row that had
            // one.
            do {
                Long id = cursor.getLong(0);
                name = cursor.getString(1);
                String[] phoneProjection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor phones_cusor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        phoneProjection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                if (phones_cusor != null && phones_cusor.moveToFirst()) {
                    // Spaces and dashes are stripped, so "138-0000 0000" becomes "13800000000".
                    phoneNumber = phones_cusor.getString(0).replace(" ", "").replace("-", "");
                    //同一个联系人可能有多个号码，这里只取第一个
                }
                if (phones_cusor != null) {
                    phones_cusor.close();
                }
            } while (cursor.moveToNext());
            cursor.close();
            // Fires only when the contact query returned at least one row.
            onSelecteContactCallback(name, phoneNumber);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Decodes the image file at the given path; returns null if it cannot be decoded.
     */
    public Bitmap getBitmap(String url) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        return bitmap;
    }

    /**
     * Hook receiving selected image paths from the picker or the handler.
     */
    public void onSelectImageCallback(ArrayList<String> imagePaths) {}

    /**
     * Hook receiving the picked contact's name and its phone number without spaces or dashes,
     * empty when none was found.
     */
    public void onSelecteContactCallback(String name, String phone) {}

    /**
     * Called at the end of onCreate, after views are bound.
     */
    public abstract void initData();

    /**
     * Layout resource inflated by onCreate before view binding.
     */
    public abstract int getContentViewId();


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases view bindings and stops any location polling started by requestLocationByGps
        // before the activity is destroyed.
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
        if (null != client) {
            client.stop();
        }
        super.onDestroy();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, closing activities above
     * it, and hands it the tab index; this activity then finishes.
     */
    public void goHomePage(int index) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("index", index);
        startActivity(intent);
        finish();
    }
}
