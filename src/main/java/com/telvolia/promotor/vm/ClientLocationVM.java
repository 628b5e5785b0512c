/*
 * Shows the user's position and a client's location together on a map. bindMap raises the busy
 * flag, keeps the map and registers this view model as MapLocator's location callback. On the
 * first fix, onLocationChanged clears the busy flag and frames both points. setSchedule must be
 * called before that first fix, because the client coordinates come from the schedule.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.telvolia.promotor.helper.MapLocator;
import com.telvolia.promotor.model.InspectTaskSchedule;

public class ClientLocationVM extends MyAndroidViewModel implements MapLocator.LocationCallback {
    /**
     * Cleared after the first callback, so later location updates never move the camera again.
     */
    private boolean firstFix = true;
    private InspectTaskSchedule schedule;
    private AMap map;
    private Context context;

    public ClientLocationVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    public void setSchedule(InspectTaskSchedule schedule) {
        this.schedule = schedule;
    }

    public InspectTaskSchedule getSchedule() {
        return schedule;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only the first fix moves the camera.
        if (firstFix) {
            // The busy flag is cleared even when the map or the fix is missing.
            getBusy().setValue(false);
            if (map != null && location != null) {
                map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                // Fit both the current position and the client into view.
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(new LatLng(location.getLatitude(), location.getLongitude()));
                boundsBuilder.include(new LatLng(schedule.getLatitude(), schedule.getLongitude()));
                LatLngBounds bounds = boundsBuilder.build();
                // 240 is the padding argument of newLatLngBounds. It keeps both points away from
                // the map edges.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 240));
            }
            firstFix = false;
        }
    }

    public void bindMap(AMap map) {
        getBusy().setValue(true);
        this.map = map;
        MapLocator.getInstance().setupMap(map, context, this);
    }
}
