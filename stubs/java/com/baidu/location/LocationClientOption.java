// Stand-in for Baidu Location SDK's com.baidu.location.LocationClientOption (no registry serves the SDK).
package com.baidu.location;

/**
 * Options read by LocationClient: whether GPS is asked, whether the address is looked up, and the
 * scan interval. The others (mode, coordinate type, priority, POI list, kill process, cache
 * exception, simulated GPS) have no meaning for LocationManager's fix and are accepted as is.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;
    boolean isNeedAddress;
    /** Milliseconds between fixes; under 1000 means a single fix. */
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setPriority(int priority) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
