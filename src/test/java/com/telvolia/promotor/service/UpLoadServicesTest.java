package com.telvolia.promotor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UpLoadServicesTest {

    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    @Test
    public void broadcastStartsTheServiceWhichUploadsUnderItsNotification() throws Exception {
        StubSession.login();
        Picture picture = new Picture();
        picture.setGuid("result-photo");
        picture.setRelateType(4);
        picture.setRelateID(987654);
        AppDatabase.getInstance().getPictureDao().insertAll(picture);
        Context app = BaseApplication.getInstance();

        app.sendBroadcast(new Intent("com.telvolia.promotor.intent.UpLoadInfo"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(BaseApplication.getInstance()).getNextStartedService();
        assertEquals(UpLoadServices.class.getName(), started.getComponent().getClassName());

        ServiceController<UpLoadServices> controller = Robolectric.buildService(UpLoadServices.class, started).create();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(1);
        assertEquals("正在上传纪录", shadowOf(notification).getContentText().toString());
        assertEquals(UploadProgressActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        List<String> messages = new ArrayList<>();
        controller.get().setCallBack(message -> {
            messages.add(message);
            return null;
        });
        controller.startCommand(0, 1);
        for (int i = 0; i < 500 && !messages.contains("上传完毕"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertTrue(messages.contains("failure"));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(9, AppDatabase.getInstance().getPictureDao().findByGuid("result-photo").getIsUpload());
    }
}
