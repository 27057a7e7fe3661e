// Stand-in for Baidu Location SDK's com.baidu.location.Address (no registry serves the SDK).
package com.baidu.location;

/**
 * The address of a fix, as android.location.Geocoder gives it; fields are null when unknown.
 */
public class Address {
    /** Full address line. */
    public final String address;
    public final String province;

    public Address(String address, String province) {
        this.address = address;
        this.province = province;
    }
}
