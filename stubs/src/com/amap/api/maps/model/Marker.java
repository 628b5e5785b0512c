package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (the AMap map SDK can't run here): a marker that AMap.addMarker
 * placed, keeping its options. No info window is ever drawn, so hiding one does nothing.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void hideInfoWindow() {
    }
}
