/*
 * Opens the region picker popup over a Robolectric activity, selects the first province and
 * presses confirm, then checks the space-separated province, city and district text that the popup
 * passes to its callback. LocalStore must be initialised before the popup is built, and every
 * table is cleared after each test.
 */
package com.telvolia.promotor.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;

import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.local.store.LocalStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = MCApplication.class)
public class RegionPickerPopupTest {

    /** The database outlives the test in this process: leave no rows for the next one. */
    @After
    public void clearTables() {
        AppDatabase.getInstance().clearAllTables();
    }

    /** 北京市 has one city, so its city wheel keeps its index: the districts must still be its own. */
    @Test
    public void aProvinceWithOneCityShowsThatCitysDistricts() {
        LocalStore.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] picked = new String[1];
        // A lambda can only write through an effectively final reference, so the one-element array
        // carries the picked name out; the id passed back is not checked.
        RegionPickerPopup popup = new RegionPickerPopup(activity, 0, (name, id) -> picked[0] = name);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 1);
        popup.provinceWheel.setCurrentItem(0);
        popup.getContentView().findViewById(R.id.pop_btnConfirm).performClick();
        assertEquals("北京市 北京市 西城区", picked[0]);
    }
}
