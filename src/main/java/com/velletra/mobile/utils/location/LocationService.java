package com.velletra.mobile.utils.location;

import android.content.Context;

/**
 * Built once by APP with the application context and kept as APP.locationService. The screens
 * start their own Baidu LocationClient (BaseActivity, BaseFragment).
 */
public class LocationService {

    private final Context mContext;

    public LocationService(Context context) {
        mContext = context;
    }
}
