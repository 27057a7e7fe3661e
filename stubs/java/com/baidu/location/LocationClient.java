// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient (no registry serves the SDK).
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports the newest last known fix of Android's LocationManager, with its address from
 * android.location.Geocoder, to the registered listeners on the main thread. After start() it
 * reports once, then again every scanSpan ms until stop().
 */
public class LocationClient {
    private static Geocoder geocoder;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    /**
     * The one Geocoder all clients ask (under Robolectric, a test gives it addresses with
     * shadowOf(LocationClient.getGeocoder(context)).setFromLocation(...)).
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    private BDLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps) {
                    continue;
                }
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            // No location permission: reported like a failed fix.
        }
        if (best == null) {
            return new BDLocation(0, 0, new Address(null, null));
        }
        String line = null;
        String province = null;
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = getGeocoder(context)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    line = found.get(0).getAddressLine(0);
                    province = found.get(0).getAdminArea();
                }
            } catch (IOException e) {
                // Address unknown.
            }
        }
        return new BDLocation(best.getLatitude(), best.getLongitude(), new Address(line, province));
    }
}
