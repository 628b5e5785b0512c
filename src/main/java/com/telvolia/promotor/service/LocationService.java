/*
 * A bound service that wraps an AMap location client to give continuous location fixes to whoever
 * binds to it. A caller binds, gets the service through LocationBinder.getService, then calls
 * requestLocation with a listener. Each requestLocation and each start command runs initLocation,
 * which destroys any earlier client and builds a new client and option pair; only requestLocation
 * applies the option and starts updates. The client and option fields are shared by these paths
 * and are cleared again in onDestroy.
 */
package com.telvolia.promotor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService extends Service {

    /**
     * Created once per service instance, so every bind gets the same binder and, through it, this
     * same service object.
     */
    private IBinder binder = new LocationBinder();

    /**
     * 声明locationClient对象
     */
    private AMapLocationClient locationClient;
    /**
     * 声明locationOption对象
     */
    private AMapLocationClientOption locationOption;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // A client already running is destroyed before it is replaced.
        if (locationClient != null) {
            // Destroying the old client first stops its updates, so a listener attached to it
            // receives nothing more.
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(this);
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息，true为返回，false为不返回
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置是否强制刷新数据
        if (locationOption.isOnceLocationLatest()) {
            // This only writes the value it has just read back, so the option's setting stays as
            // it was.
            locationOption.setOnceLocationLatest(true);
        }
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔
        locationOption.setInterval(10000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command builds a fresh client and option, destroying the previous client.
        // Nothing is started here; updates begin only in requestLocation.
        initLocation();
        return super.onStartCommand(intent, flags, startId);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both fields are nulled so a later initLocation on this instance starts from nothing and
        // does not destroy the client a second time.
        if (null != locationClient) {
            //销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }

    }

    /**
     * Each call replaces the client, so only the most recent callback receives fixes: high
     * accuracy, with address, repeated every 10000 ms (10 s). The listener is attached to the new
     * client after startLocation.
     */
    public void requestLocation(AMapLocationListener callback) {
        initLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationClient.setLocationListener(callback);
    }


    /**
     * Works only for callers in the same process, since getService hands back the service object
     * itself.
     */
    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }


}
