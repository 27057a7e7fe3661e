/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and then calls
 * initData once the view exists. It also provides a location flow. checkLocationPermission
 * requests any missing storage and fine-location permissions on Android 6.0 and later. It starts a
 * Baidu LocationClient either right away or once every requested permission is granted. The first
 * fix that has an address stops the client and goes to responeLocation for subclasses to handle.
 * onDestroy unbinds the views and stops any running client.
 */
package com.velletra.mobile.framents;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    /**
     * Request code matched in onRequestPermissionsResult to resume the location flow.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 995;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment system adds the returned view to the container.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getContentViewId(), container, false);
        // Binding here, before onViewCreated calls initData, means bound fields are set when
        // subclasses first use them.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * 初始化操作
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * View层资源ID
     */
    public abstract int getContentViewId();

    @Override
    public void onDestroy() {
        // Null when onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Stops updates still running; otherwise the client is only stopped on a usable fix or
        // when it is replaced.
        if (client != null) {
            client.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public void checkLocationPermission() {
        // Below Android 6.0 permissions are granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();

            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            // Only missing permissions are requested; with none missing, location starts at once.
            if (Utils.notNull(unGrantedPermissionList)
                    && unGrantedPermissionList.size() > 0) {
                // The array is sized to the list, so toArray fills it rather than allocating
                // another.
                String[] permissionArray = new String[unGrantedPermissionList.size()];
                requestPermissions(unGrantedPermissionList.toArray(permissionArray), PERMISSIONS_REQUEST_LOCATION);
            } else {
                requestLocationByGps();
            }
        } else {
            requestLocationByGps();
        }
    }

    /**
     * Kept so it can be stopped on restart, on a usable fix or in onDestroy; null until the first
     * request.
     */
    LocationClient client = null;

    @SuppressLint("MissingPermission")
    private void requestLocationByGps() {
        // An earlier client is stopped before being replaced so it doesn't keep reporting.
        if (client != null) {
            client.stop();
        }
        client = new LocationClient(APP.getInstance().getApplicationContext());

        BDAbstractLocationListener lis = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes without an address are ignored, and updates keep arriving every scan span
                // until one has it.
                if (Utils.notNull(bdLocation)&&Utils.notNull(bdLocation.getAddress().address)) {
                    // Stopping here turns the periodic scan into a single usable result.
                    client.stop();
                    Log.e("lsw", "getAddress---" + bdLocation.getAddress().address);
                    Log.e("lsw", "getLatitude---" + bdLocation.getLatitude());
                    Log.e("lsw", "getLongitude---" + bdLocation.getLongitude());
                    responeLocation(bdLocation);
                }

            }
        };

        // High-accuracy mode with GPS, bd09ll coordinates and address lookup. setScanSpan(2000)
        // asks for repeated fixes, which is why the listener stops the client itself.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setPriority(2);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setScanSpan(2000);
        client.setLocOption(option);
        client.registerLocationListener(lis);
        client.start();
    }

    /**
     * Hook called with the first fix that has an address; empty by default.
     */
    public void responeLocation(BDLocation bdLocation) {
    }

    /**
     * Pairs each permission with the result at the same index and keeps those not granted. For
     * example, [A, B] with [granted, denied] returns [B].
     */
    public List<String> checkRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> deniedPermissions = new LinkedList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            List<String> deniedPermissions = checkRequestPermissionsResult(permissions, grantResults);
            // An empty result array, as when the request is cancelled, counts as denied and shows
            // the toast.
            if (grantResults.length > 0 && deniedPermissions.size() == 0) {
                requestLocationByGps();
            } else {
                Toast.makeText(getContext(), "请同意所选权限，否则无法使用部份功能！", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Any other request code only shows a toast.
            Utils.showToast(getActivity(), "请同意所选权限，否则无法使用该功能");
        }
    }


}
