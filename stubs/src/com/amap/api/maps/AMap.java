package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the AMap map SDK, a renderer, can't run here). It draws
 * nothing but keeps what the app sets on it: markers, camera moves (the camera's target and zoom
 * follow them), the location style, source and listeners, and the info window adapter. Switching
 * the my-location layer on activates the location source with a listener that keeps the last
 * position it is fed (the blue dot); switching it off, or destroying the MapView, deactivates
 * the source.
 */
public class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private float cameraZoom = 10;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private final LocationSource.OnLocationChangedListener myLocationListener = location -> myLocation = location;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdates.add(update);
        // An update that only carries bounds leaves target and zoom as they were here, whereas the
        // AMap SDK fits the camera to the bounds.
        if (update.getTarget() != null) cameraTarget = update.getTarget();
        if (update.getZoom() != null) cameraZoom = update.getZoom();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled)
            locationSource.activate(myLocationListener);
        else
            locationSource.deactivate();
    }

    /**
     * The click listeners are only stored. No tap ever reaches them here, unlike the AMap SDK,
     * which calls them when the map or a marker is tapped.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** The markers added, in order. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The camera moves made, in order. */
    public List<CameraUpdate> getCameraUpdates() {
        return cameraUpdates;
    }

    /** The last position the location source fed the my-location layer, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
