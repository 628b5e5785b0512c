/*
 * Exercises UploadManager on Picture rows stored in Room, each pointing at a file in the app's
 * files directory. The first test creates a real attendance on the server so that one photo has a
 * row to attach to, and gives a second photo a result id the server does not know. It then runs
 * onStart and collects the messages sent to the callback until the closing message. The second
 * test removes the active network and expects the manager to stop with its photo left pending. The
 * database is closed after each test.
 */
package com.telvolia.promotor.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.network.ResultCallback;
import com.telvolia.promotor.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UploadManagerTest {

    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    /**
     * Writes the bytes to a file named by the GUID plus .jpg and inserts a row naming that file;
     * isUpload keeps its default, which the second test reads back as 0, that is, pending.
     */
    private static Picture pending(String guid, int relateType, int relateId, byte[] bytes) throws Exception {
        File file = new File(BaseApplication.getInstance().getFilesDir(), guid + ".jpg");
        Files.write(file.toPath(), bytes);
        Picture picture = new Picture();
        picture.setGuid(guid);
        picture.setRelateType(relateType);
        picture.setRelateID(relateId);
        picture.setFillName(file.getName());
        picture.setFilePath(file.getPath());
        AppDatabase.getInstance().getPictureDao().insertAll(picture);
        return picture;
    }

    @Test
    public void uploadsPendingRowsByRelateTypeAndMarksTheFailedOne() throws Exception {
        StubSession.login();
        // an attendance of zhangsan's schedule today, for the attendance photo to belong to
        InspectAttendance attendance = new InspectAttendance();
        attendance.getAttendance().setInspectSchedule(1002);
        int[] attendanceId = {0};
        // The new attendance's id arrives in the count argument; a failure stores -1 so that the
        // wait below ends and the assertion that follows fails instead of timing out.
        UserApi.getInstance().submitAttendance(1006, attendance, new ResultCallback<String>() {
            @Override
            public void onSuccess(int sequence, String data, String message, int count) {
                attendanceId[0] = count;
            }

            @Override
            public void onFailure(int sequence, int code, String message) {
                attendanceId[0] = -1;
            }
        });
        AppRun.waitFor("the attendance", () -> attendanceId[0] != 0);
        assertTrue(attendanceId[0] > 0);
        // Relate type 115 together with the id just returned ties this photo to the new
        // attendance.
        pending("att-photo", 115, attendanceId[0], new byte[]{1, 2, 3, 4});
        // a visit photo whose result the server does not know
        pending("visit-photo", 4, 987654, new byte[]{5, 6});

        List<String> messages = new ArrayList<>();
        int[] leftAfterSuccess = {-1};
        // The manager sits in an array so that the callback, built before it exists, can read its
        // list; when "success" arrives the list must already be below 2, so the uploaded row
        // leaves the list before the callback runs.
        UploadManager[] manager = new UploadManager[1];
        manager[0] = new UploadManager(message -> {
            messages.add(message);
            if ("success".equals(message))
                leftAfterSuccess[0] = manager[0].getPicsList().size();
            return null;
        });
        manager[0].onStart();
        // onStart loads both pending rows before it returns.
        assertEquals(2, manager[0].getPicsList().size());
        AppRun.waitFor("the uploads", () -> messages.contains("上传完毕"));

        assertEquals("上传完毕", messages.get(messages.size() - 1));
        assertTrue(messages.contains("success"));
        assertTrue(messages.contains("failure"));
        assertTrue(leftAfterSuccess[0] >= 0 && leftAfterSuccess[0] < 2);
        Picture uploaded = AppDatabase.getInstance().getPictureDao().findByGuid("att-photo");
        assertEquals(1, uploaded.getIsUpload());
        Picture failed = AppDatabase.getInstance().getPictureDao().findByGuid("visit-photo");
        // A refusal by the server is kept on the row as isUpload 9 with the server's text in
        // upError, and the row then no longer counts as needing upload.
        assertEquals(9, failed.getIsUpload());
        assertEquals("检查结果不存在", failed.getUpError());
        assertEquals(0, AppDatabase.getInstance().getPictureDao().getNeedUploadPicCount());
        // the server holds the uploaded photo's bytes under its GUID
        try (InputStream in = new URL(StubSession.baseUrl() + "Attachment/att-photo").openStream()) {
            byte[] served = new byte[4];
            assertEquals(4, in.read(served));
            assertEquals(3, served[2]);
        }
    }

    @Test
    public void networkErrorStopsAndLeavesThePhotoPending() throws Exception {
        StubSession.baseUrl();
        pending("offline-photo", 115, 1, new byte[]{1});
        // With no active network the manager has to give up before sending anything.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> messages = new ArrayList<>();
        UploadManager manager = new UploadManager(message -> {
            messages.add(message);
            return null;
        });
        manager.onStart();
        // Runs the tasks posted to the main looper, so the last message is in the list before it
        // is checked.
        ShadowLooper.idleMainLooper();

        assertEquals("网络连接失败", messages.get(messages.size() - 1));
        // The row keeps isUpload 0, so a later run still finds it pending.
        assertEquals(0, AppDatabase.getInstance().getPictureDao().findByGuid("offline-photo").getIsUpload());
        assertEquals(1, AppDatabase.getInstance().getPictureDao().getNeedUploadPicCount());
    }
}
