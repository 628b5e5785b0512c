package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (the AMap location SDK, a device, can't run here).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
