package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (the AMap map SDK can't run here): keeps the controls' switches;
 * nothing draws them.
 */
public class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
