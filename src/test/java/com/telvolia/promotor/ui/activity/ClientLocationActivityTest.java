/*
 * Checks the store map: one marker at the store's coordinates and address, an info window that
 * shows the title again after it has been shown for an untitled marker, and a final camera view
 * that fits both the store and the device position. The device position comes from two system
 * properties set before login, and tearDown clears them so later tests start without one. The map
 * screen is built from the intent the store screen's client icon starts.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.nextStarted;
import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClientLocationActivityTest {

    /**
     * The position properties are process-wide and would leak into later tests unless cleared
     * here.
     */
    @After
    public void tearDown() {
        System.clearProperty("promotor.location.lat");
        System.clearProperty("promotor.location.lng");
    }

    @Test
    public void marksTheStoreAndFitsItWithTheOwnPositionInView() throws Exception {
        // The map reports this position as its own location, as the later getMyLocation assertion
        // shows.
        System.setProperty("promotor.location.lat", "30.2500");
        System.setProperty("promotor.location.lng", "120.1500");
        StubSession.login();
        InspectTaskClientActivity store = InspectTaskClientActivityTest.open(1001);
        store.findViewById(R.id.client_icon).performClick();
        // Robolectric does not launch started activities itself, so the screen is built from the
        // intent captured by nextStarted.
        ActivityController<ClientLocationActivity> screen = Robolectric.buildActivity(ClientLocationActivity.class,
                nextStarted(ClientLocationActivity.class)).setup();
        AMap map = ((MapView) screen.get().findViewById(R.id.map_view)).getMap();

        List<Marker> markers = map.getMarkers();
        // Only the store is marked; the device position adds no marker.
        assertEquals(1, markers.size());
        assertEquals(30.2782, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(120.1301, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("杭州市西湖区文三路 100 号", markers.get(0).getTitle());

        // The map's one info window, shown first for a marker without a title (as the check-in
        // map places), then for the store's: its title is shown again.
        Field adapter = AMap.class.getDeclaredField("infoWindowAdapter");
        // The map's info window adapter is read from a private field, because the code here has no
        // getter for it.
        adapter.setAccessible(true);
        AMap.InfoWindowAdapter windows = (AMap.InfoWindowAdapter) adapter.get(map);
        // One adapter serves every marker, so rendering an untitled marker first checks that
        // hiding its title does not carry over to the next marker.
        windows.getInfoWindow(new Marker(new MarkerOptions().title("").snippet("")));
        TextView title = windows.getInfoWindow(markers.get(0)).findViewById(R.id.title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("杭州市西湖区文三路 100 号", title.getText().toString());

        // The position arrives asynchronously, so the test waits for it before reading it.
        waitFor("the position", () -> map.getMyLocation() != null);
        assertEquals(30.25, map.getMyLocation().getLatitude(), 1e-9);
        // The last camera update holds the fitted bounds: southwest is the smaller latitude and
        // longitude (30.25 from the device, 120.1301 from the store), and northeast is the larger
        // (30.2782 from the store, 120.15 from the device).
        LatLngBounds shown = map.getCameraUpdates().get(map.getCameraUpdates().size() - 1).getBounds();
        assertEquals(30.25, shown.southwest.latitude, 1e-9);
        assertEquals(120.1301, shown.southwest.longitude, 1e-9);
        assertEquals(30.2782, shown.northeast.latitude, 1e-9);
        assertEquals(120.15, shown.northeast.longitude, 1e-9);
        // Runs the rest of the lifecycle so the map screen is released before the next test.
        screen.pause().stop().destroy();
    }
}
