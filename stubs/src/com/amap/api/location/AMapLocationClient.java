package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (the AMap location SDK, a device, can't run here). Once
 * started it posts fixes to its listener on the main looper: the first at once, then one every
 * option interval, or only the one when the option asks for onceLocation. Each fix is read from
 * Java system properties at the time it is made, so a run or a test sets the position:
 * promotor.location.lat, .lng, .address, .province, .city and .district (defaults below). The
 * address parts are left empty when the option says needAddress false.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation())
                started = false;
            else
                handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(readLocation());
        }
    };

    /**
     * The context is ignored here, while the AMap SDK's client uses it to reach the device.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Only position, time and the four address parts are set, whereas a fix from the AMap SDK also
     * carries accuracy, location type and more.
     */
    private AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("stub");
        location.setLatitude(Double.parseDouble(System.getProperty("promotor.location.lat", "31.2304")));
        location.setLongitude(Double.parseDouble(System.getProperty("promotor.location.lng", "121.4737")));
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress(System.getProperty("promotor.location.address", "上海市黄浦区人民大道200号"));
            location.setProvince(System.getProperty("promotor.location.province", "上海市"));
            location.setCity(System.getProperty("promotor.location.city", "上海市"));
            location.setDistrict(System.getProperty("promotor.location.district", "黄浦区"));
        }
        return location;
    }
}
