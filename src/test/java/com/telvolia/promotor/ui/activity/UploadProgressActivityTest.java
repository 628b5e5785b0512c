/*
 * Runs the upload progress screen against the Room database. setUp seeds one pending photo and two
 * failed ones, and binds a live UpLoadServices instance. One test retries the failures, sees them
 * counted as pending, and sees the service started. The other deletes one row by its own button,
 * then the rest through the confirm dialog. It checks the rows, the database, the file on disk,
 * and that the pending photo stays.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.R;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.service.UpLoadServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = MCApplication.class)
public class UploadProgressActivityTest {
    private UploadProgressActivity activity;
    private File failedFile;

    /**
     * Writes a one-byte file under the app's files directory so each photo has a real path, then
     * stores the Picture. isUpload 0 counts as pending and 9 as failed. Only a failed photo gets
     * an error text.
     */
    private Picture picture(String guid, int relateType, int isUpload) throws Exception {
        File file = new File(BaseApplication.getInstance().getFilesDir(), guid + ".jpg");
        Files.write(file.toPath(), new byte[]{1});
        Picture p = new Picture();
        p.setGuid(guid);
        p.setRelateType(relateType);
        p.setFilePath(file.getPath());
        p.setIsUpload(isUpload);
        p.setUpError(isUpload == 9 ? "考勤记录不存在" : "");
        AppDatabase.getInstance().getPictureDao().insertAll(p);
        return p;
    }

    @Before
    public void setUp() throws Exception {
        picture("pending", 4, 0);
        // The first failed photo's file is kept so the delete test can check that the file itself
        // is removed.
        failedFile = new File(picture("failed-1", 115, 9).getFilePath());
        picture("failed-2", 3, 9);
        // the upload service is running (its notification opens this screen)
        UpLoadServices service = Robolectric.buildService(UpLoadServices.class).create().get();
        // Robolectric hands this service's own binder to whoever binds UpLoadServices, so the
        // screen talks to the instance built above.
        shadowOf(BaseApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(BaseApplication.getInstance(), UpLoadServices.class), service.onBind(null));
        activity = Robolectric.buildActivity(UploadProgressActivity.class).setup().get();
    }

    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    @Test
    public void showsPendingCountAndFailedPhotosThenRetriesThem() throws Exception {
        TextView pendingText = activity.findViewById(com.telvolia.promotor.R.id.tv_nonUpload);
        ListView list = activity.findViewById(com.telvolia.promotor.R.id.pslv_list);
        View delete = activity.findViewById(com.telvolia.promotor.R.id.bt_delete);
        // One pending photo and two failed rows. The delete-all button is visible while failed
        // photos exist, and the other assertions show it GONE once none are left.
        assertEquals("待传照片\t1条", pendingText.getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, delete.getVisibility());

        activity.findViewById(com.telvolia.promotor.R.id.bt_retry).performClick();
        // Retry turns both failures back into pending, so the count becomes 1 + 2 = 3 and find(9)
        // comes back empty.
        waitFor("the retried photos pending", () -> "待传照片\t3条".equals(pendingText.getText().toString()));

        assertEquals("待传照片\t3条", pendingText.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        assertTrue(AppDatabase.getInstance().getPictureDao().find(9).isEmpty());
        // Retrying also starts the upload service again.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(UpLoadServices.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void deleteAfterConfirmRemovesFailedPhotosAndTheirFiles() throws Exception {
        // one row's own delete button removes that photo only
        ListView list = activity.findViewById(com.telvolia.promotor.R.id.pslv_list);
        // getView builds a fresh row for position 1, which holds failed-2, as the guid checks
        // below show. Its own delete button removes just that photo.
        list.getAdapter().getView(1, null, list).findViewById(com.telvolia.promotor.R.id.bt_upload_delete).performClick();
        waitFor("the row deleted", () -> AppDatabase.getInstance().getPictureDao().findByGuid("failed-2") == null);
        assertEquals(1, list.getAdapter().getCount());
        assertNull(AppDatabase.getInstance().getPictureDao().findByGuid("failed-2"));

        activity.findViewById(com.telvolia.promotor.R.id.bt_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tv_ok comes from the framework's R, imported here, not the app's R. It is the confirm
        // dialog's OK.
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor("the failed photos deleted", () -> activity.findViewById(com.telvolia.promotor.R.id.bt_delete).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(com.telvolia.promotor.R.id.bt_delete).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(com.telvolia.promotor.R.id.pslv_list)).getAdapter().getCount());
        assertNull(AppDatabase.getInstance().getPictureDao().findByGuid("failed-1"));
        assertFalse(failedFile.exists());
        // the pending photo stays
        assertEquals(1, AppDatabase.getInstance().getPictureDao().getNeedUploadPicCount());
    }
}
