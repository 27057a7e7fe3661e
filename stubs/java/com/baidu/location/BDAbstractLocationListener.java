// Stand-in for Baidu Location SDK's com.baidu.location.BDAbstractLocationListener (no registry serves the SDK).
package com.baidu.location;

/**
 * Receives each fix a started LocationClient reports, on the main thread.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
