// Stand-in for Baidu Location SDK's com.baidu.location.BDLocation (no registry serves the SDK).
package com.baidu.location;

/**
 * One fix: coordinates from Android's LocationManager (0 when there is none) and its address
 * (never null; its fields are null when the address is unknown).
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }
}
