/*
 * Singleton that connects an AMap map to the AMap location client and draws marker info windows.
 * setupMap must run first: it stores the map, context and callback and registers this object as
 * the map's location source and info window adapter. The map then calls activate, which starts a
 * high-accuracy location client; its fixes arrive in onLocationChanged and go to both the callback
 * and the map's own listener, until deactivate stops and destroys the client. Marker clicks
 * remember the tapped marker so a later map click can hide its info window.
 */
package com.telvolia.promotor.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvolia.promotor.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

public class MapLocator implements AMap.InfoWindowAdapter, AMapLocationListener, LocationSource {
    /**
     * One shared instance, so each setupMap call replaces the map, context and callback used by
     * the previous screen.
     */
    private static MapLocator instance;
    private Context context;
    private AMap map;
    private Marker marker;
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Inflated once and reused for every marker, with its text refilled each time.
     */
    View infoWindowView = null;
    private LocationCallback callback;

    public static MapLocator getInstance() {
        if (instance == null)
            synchronized (MapLocator.class) {
                if (instance == null) {
                    instance = new MapLocator();
                }
            }
        return instance;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // A client is created only when none exists, so a repeated activate just swaps the
        // listener and keeps the running client.
        if (locationClient == null) {
            // Uses the context stored by setupMap, which must therefore have been called before
            // the map activates.
            locationClient = new AMapLocationClient(context);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clearing the client makes the next activate build and start a new one.
        locationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindowView == null)
            infoWindowView = LayoutInflater.from(context).inflate(R.layout.widget_map_info_window, null);
        fillInfoWindow(marker, infoWindowView);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Only getInfoWindow supplies a view for markers.
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The callback receives every result, including failed fixes and null.
        if (callback != null)
            callback.onLocationChanged(aMapLocation);
        if (locationListener != null && aMapLocation != null) {
            // Only fixes with error code 0 reach the map's listener, which draws the location dot.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            }
        }
    }

    public void setupMap(AMap map, Context context, LocationCallback callback) {
        this.map = map;
        this.context = context;
        this.callback = callback;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        // Transparent stroke and fill hide the accuracy circle around the location dot, and
        // interval sets a 1000 ms update period.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.interval(1000);
        this.map.setMyLocationStyle(myLocationStyle);
        this.map.getUiSettings().setMyLocationButtonEnabled(true);
        this.map.setLocationSource(this);
        this.map.setInfoWindowAdapter(this);
        this.map.setMyLocationEnabled(true);
        this.map.moveCamera(CameraUpdateFactory.zoomTo(15));
        this.map.setOnMapClickListener(latLng -> {
            if (marker != null) marker.hideInfoWindow();
        });
        // Hides the previously tapped marker's window before remembering the new one; returning
        // false keeps the map's default click handling.
        this.map.setOnMarkerClickListener(marker -> {
            if (MapLocator.this.marker != null) MapLocator.this.marker.hideInfoWindow();
            MapLocator.this.marker = marker;
            return false;
        });
    }

    public void fillInfoWindow(Marker marker, View view) {
        // An empty title or snippet hides its row, so a marker with only a title shows no empty
        // address line.
        if (marker.getTitle().length() > 0) {
            TextView tv = view.findViewById(R.id.title);
            tv.setVisibility(View.VISIBLE);
            tv.setText(marker.getTitle());
        } else
            view.findViewById(R.id.title).setVisibility(View.GONE);
        if (marker.getSnippet().length() > 0) {
            TextView tv = view.findViewById(R.id.txt_address);
            tv.setVisibility(View.VISIBLE);
            tv.setText(marker.getSnippet());
        } else
            view.findViewById(R.id.txt_address).setVisibility(View.GONE);
    }

    public interface LocationCallback {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
