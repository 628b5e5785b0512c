/*
 * Drives an AMap map view through one shared instance, acting as its location source and its
 * info-window provider. initMap must run first: it stores the map, context and callback, styles
 * the location dot and enables my-location, which lets the map call activate to start a
 * high-accuracy location client. Each fix reaches onLocationChanged, which hands it to the
 * LonLatListener if one is set and hands only successful fixes to the map. Map and marker clicks
 * keep at most one info window open through curShowWindowMarker.
 */
package com.telvolia.promotor.common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.telvolia.promotor.R;

public class MapsImpl implements AMap.InfoWindowAdapter, AMapLocationListener, LocationSource {
    private AMap aMap;
    /**
     * The marker whose info window was opened last. Map and marker clicks hide it before another
     * window can open.
     */
    private Marker curShowWindowMarker;

    private static MapsImpl INSTANCE;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private Context context;
    private LonLatListener listener;


    /**
     * Created lazily under a class lock on first use. Every caller then shares the same map state,
     * so a later initMap replaces the map, context and listener for all callers.
     */
    public static MapsImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (MapsImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MapsImpl();
                }
            }
        }
        return INSTANCE;
    }

    public void initMap(AMap aMap, Context context, LonLatListener listener) {
        this.aMap = aMap;
        this.context = context;
        this.listener = listener;
        MyLocationStyle style = new MyLocationStyle();//初始化定位蓝点样式类
        // Mode 6 is passed to myLocationType. Stroke and fill colors of 0 have zero alpha, so the
        // accuracy circle is transparent.
        style.myLocationType(6);// 定位蓝点模式
        style.strokeColor(0x00);
        style.radiusFillColor(0x00);
        style.interval(1000);
        this.aMap.setMyLocationStyle(style);

        UiSettings mUiSettings = this.aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);
        this.aMap.setLocationSource(this);
        this.aMap.setMyLocationEnabled(true);
        this.aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        this.aMap.setOnMapClickListener(lng -> {
            if (curShowWindowMarker != null) {
                curShowWindowMarker.hideInfoWindow();
            }
        });
        this.aMap.setOnMarkerClickListener(marker -> {
            if (curShowWindowMarker != null) {
                curShowWindowMarker.hideInfoWindow();
            }
            curShowWindowMarker = marker;
            // Returning false keeps the map's default marker handling after the marker is
            // recorded.
            return false;
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The external listener gets every callback, including null or failed fixes, so it must
        // check the fix itself.
        if (listener != null) {
            listener.onLocationChanged(amapLocation);
        }

        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Only an error code of 0 counts as success and moves the blue dot. Other codes
                // are logged under AmapErr, and the dot keeps its last position.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built once per activation. While it exists, a repeated activate only swaps
        // the map listener. It needs the context from initMap, so an activate before initMap would
        // pass a null context.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate build and start a fresh one.
        mlocationClient = null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    View infoWindow = null;

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            // One view is inflated lazily and reused for every marker, so render must reset both
            // fields each time.
            infoWindow = LayoutInflater.from(context).inflate(
                    R.layout.custom_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowindow窗口
     */
    public void render(Marker marker, View view) {
        // Title and snippet must be non-null because their lengths are read directly. An empty
        // value hides its TextView.
        if (marker.getTitle().length() > 0) {
            view.findViewById(R.id.title).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.title)).setText(marker.getTitle());
        } else {
            view.findViewById(R.id.title).setVisibility(View.GONE);
        }

        if (marker.getSnippet().length() > 0) {
            view.findViewById(R.id.snippet).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.snippet)).setText(marker.getSnippet());
        } else {
            view.findViewById(R.id.snippet).setVisibility(View.GONE);
        }
    }

    public interface LonLatListener {
        void onLocationChanged(AMapLocation location);
    }
}
