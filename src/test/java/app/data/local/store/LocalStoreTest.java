/*
 * Checks under Robolectric that local data initialization fills the tables other screens read. One
 * test runs LocalStore init directly on a worker thread; the other launches the start activity on
 * a first run with the app's own application class. Both read the results back through the
 * AppDatabase DAOs, and StubSession closes the database after every test.
 */
package app.data.local.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.model.OfficialCity;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.activity.InitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocalStoreTest {

    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    /** init() refuses the main thread (the start screen and LoginVM run it on ThreadPool). */
    private static void offMainThread(Runnable job) throws InterruptedException {
        Thread thread = new Thread(job);
        thread.start();
        // join gives up after 10 seconds without failing, so a slow init shows up as failed
        // assertions rather than as a timeout.
        thread.join(10000);
    }

    @Test
    public void initFillsWhatTheRegionPickerAndProductDialogRead() throws Exception {
        offMainThread(() -> LocalStore.getInstance().init());
        AppDatabase db = AppDatabase.getInstance();

        // the region picker starts from the children of SuperID 1 and walks down by SuperID
        List<OfficialCity> provinces = db.getOfficialCityDao().findBySuperId(1);
        assertTrue(provinces.size() >= 2);
        // Takes the first province's first city and that city's first district, so the data needs
        // at least one city and one district under the first province, or get(0) throws.
        OfficialCity city = db.getOfficialCityDao().findBySuperId(provinces.get(0).getID()).get(0);
        OfficialCity district = db.getOfficialCityDao().findBySuperId(city.getID()).get(0);
        assertEquals(city.getID(), db.getOfficialCityDao().findById(district.getID()).getSuperID());

        // the promotion products dialog: classify names, then products by name and by category
        List<String> classifyNames = db.getProductDao().findAllClassifyNames();
        assertTrue(classifyNames.contains("饮料"));
        // Requiring more than 0 also rules out the 0 that findIdByShortName returns when nothing
        // matches.
        assertTrue(db.getProductDao().findIdByShortName("橙汁1L") > 0);
        // Category 1 has two detail rows and only one counts as available, so the two finders must
        // return different sizes.
        assertEquals(2, db.getExpandeablePDTDetailDao().findByCategory(1).size());
        assertEquals(1, db.getExpandeablePDTDetailDao().findAvailableByCategory(1).size());
    }

    @Test
    @Config(application = MCApplication.class)
    public void firstRunFillsTheReferenceTables() throws Exception {
        Shadows.shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // no user stored yet: the start screen fills the tables in the background
        Robolectric.buildActivity(InitActivity.class).setup();
        // Polls instead of asserting at once, because the activity fills the tables off the
        // calling thread.
        AppRun.waitFor("the reference tables", () -> !AppDatabase.getInstance().getOfficialCityDao().findBySuperId(1).isEmpty());
        assertEquals(2, AppDatabase.getInstance().getOfficialCityDao().findBySuperId(1).size());
    }
}
