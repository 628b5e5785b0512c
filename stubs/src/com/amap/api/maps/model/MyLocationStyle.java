package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle (the AMap map SDK can't run here): keeps the blue dot's
 * settings; nothing draws them.
 */
public class MyLocationStyle {
    private int myLocationType;
    private int strokeColor;
    private int radiusFillColor;
    private long interval;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
