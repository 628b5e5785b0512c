/*
 * Follows unsent photos through the real screens. After launching to the main screen, the stub
 * server is told to refuse pictures. A check-in photo and a form photo are then taken and
 * submitted, and both stay pending in Room with their relate ids filled in. With refusals switched
 * off, both screens are left and the app is relaunched. The main screen must then start
 * UpLoadServices, whose notification opens UploadProgressActivity, and the service must upload
 * both photos and stop itself.
 */
package com.telvolia.promotor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.inspect.InspectAttendanceRepository;
import com.telvolia.promotor.inspect.InspectTaskRepository;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity;
import com.telvolia.promotor.ui.activity.InspectResultSubmitActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpLoadServicesTest {

    @After
    public void acceptPictures() throws Exception {
        // Reset here as well as inside the test, because a failed assertion would otherwise leave
        // the server refusing pictures for the next test.
        StubServer.refusePictures = false;
        StubSession.closeDatabase();
    }

    /**
     * From the launcher: a check-in's and a form's photos that the server refuses stay pending in
     * Room; the next launch's main screen sends the broadcast, the receiver starts this service,
     * and it uploads them under a notification that opens the progress screen.
     */
    @Test
    public void photosRefusedOnSubmitAreUploadedAfterTheNextLaunch() throws Exception {
        AppRun.startToMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted before either screen takes a photo.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StubServer.refusePictures = true;

        MutableLiveData<InspectTaskSchedule> schedule = new MutableLiveData<>();
        // Both loads run at once, and their results are later passed to the screens as intent
        // extras.
        InspectAttendanceRepository.getInstance().loadTaskSchedule(new MutableLiveData<>(), 1005, schedule);
        MutableLiveData<InspectTask> task = new MutableLiveData<>();
        InspectTaskRepository.getInstance().loadTask(new MutableLiveData<>(), 2, task);
        AppRun.waitFor("the schedule and its task", () -> schedule.getValue() != null && task.getValue() != null);

        ActivityController<InspectAttendanceADDActivity> checkInScreen = Robolectric.buildActivity(InspectAttendanceADDActivity.class,
                new Intent(app, InspectAttendanceADDActivity.class).putExtra("InspectTaskSchedule", schedule.getValue())).setup();
        Activity checkIn = checkInScreen.get();
        AMap map = ((MapView) checkIn.findViewById(R.id.map_view)).getMap();
        // The photo and the check-in are attempted only after the map reports a position.
        AppRun.waitFor("the position", () -> map.getMyLocation() != null);
        AppRun.takePhoto(checkIn, checkIn.findViewById(R.id.title_view));
        checkIn.findViewById(R.id.tv_status).performClick();

        Activity form = AppRun.start(new Intent(app, InspectResultSubmitActivity.class)
                .putExtra("InspectTask", task.getValue()).putExtra("InspectTaskSchedule", schedule.getValue()));
        RecyclerView items = form.findViewById(R.id.rv_items);
        // The RecyclerView has no real size under Robolectric, so it is laid out at 480 by 800 on
        // every poll until position 2 has a view holder to take the photo from.
        AppRun.waitFor("the form's items", () -> {
            AppRun.layOut(items, 480, 800);
            return items.findViewHolderForAdapterPosition(2) != null;
        });
        AppRun.takePhoto(form, items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgbtn_picture));
        // The count of 2 is the check-in photo plus this form photo, both pending before the form
        // is submitted.
        AppRun.waitFor("the photo in Room", () -> AppDatabase.getInstance().getPictureDao().getNeedUploadPicCount() == 2);
        AppRun.findByText(form, "提交").performClick();

        // Both refused: pending, each with the id of its check-in or result.
        AppRun.waitFor("both photos sent", () -> {
            // A relate id above 0 on both pending rows shows that each photo was linked to its
            // saved check-in or result even though its upload was refused.
            List<Picture> pending = AppDatabase.getInstance().getPictureDao().find(0);
            return pending.size() == 2 && pending.get(0).getRelateID() > 0 && pending.get(1).getRelateID() > 0;
        });
        // Both refusals are shown, and the form's leaves no io worker stuck in a message loop.
        AppRun.waitFor("the refusals shown", () -> ShadowToast.shownToastCount() == 2 && "图片暂时无法保存".equals(ShadowToast.getTextOfLatestToast()));
        // Checks every live thread whose name starts with RxJava's cached-scheduler prefix, frame
        // by frame.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            if (thread.getKey().getName().startsWith("RxCachedThreadScheduler"))
                for (StackTraceElement frame : thread.getValue())
                    assertFalse(thread.getKey().getName() + " left in Looper.loop",
                            frame.getClassName().equals("android.os.Looper") && frame.getMethodName().equals("loop"));
        // Refusals are switched off before the relaunch so that the service's uploads can succeed.
        StubServer.refusePictures = false;
        // The user leaves both screens by their back buttons.
        checkIn.findViewById(R.id.nav_image_button).performClick();
        checkInScreen.pause().stop().destroy();
        form.findViewById(R.id.nav_image_button).performClick();
        while (shadowOf(app).getNextStartedService() != null || AppRun.pollStarted() != null) ;

        AppRun.launch();
        AppRun.start(AppRun.nextStarted(MainTabActivity.class));
        // The first service started after the relaunch must be the upload service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpLoadServices.class.getName(), started.getComponent().getClassName());

        // Only create has run at this point, so the notification with id 1 must be posted during
        // create, before any start command.
        ServiceController<UpLoadServices> service = Robolectric.buildService(UpLoadServices.class, started).create();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(UploadProgressActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // No flags and start id 1; the uploads then run until the service stops itself.
        service.startCommand(0, 1);
        AppRun.waitFor("the uploads", () -> shadowOf(service.get()).isStoppedBySelf());

        // No row is left pending, both are marked uploaded, and the server answers 200 for each
        // GUID.
        assertEquals(0, AppDatabase.getInstance().getPictureDao().getNeedUploadPicCount());
        assertEquals(2, AppDatabase.getInstance().getPictureDao().find(1).size());
        for (Picture picture : AppDatabase.getInstance().getPictureDao().find(1))
            assertEquals(200, StubSession.attachment(picture.getGuid()));
    }
}
