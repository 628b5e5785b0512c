package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng (the AMap map SDK can't run here): a latitude and longitude pair.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Stores the values unchecked, while AMap's LatLng clamps latitude and wraps longitude into
     * range.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return latitude == other.latitude && longitude == other.longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
