/*
 * Runs picture uploads in a service that clients can both start and bind. onCreate builds an
 * UploadManager whose status callback passes each message to an optional bound listener and
 * mirrors it in one ongoing notification; each start command calls presenter.onStart. The service
 * stops itself on the connection-failure or upload-finished message, and onDestroy clears the
 * notification.
 */
package com.telvolia.promotor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.promotor.R;
import com.telvolia.promotor.repository.UploadManager;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

public class UpLoadServices extends Service {

    public UpLoadServices() {
    }

    /**
     * Returned from onBind so a client in the same process can cast it and reach this service
     * instance directly.
     */
    public class LocalBinder extends Binder {
        public UpLoadServices getService() {
            return UpLoadServices.this;
        }
    }

    private IBinder binder = new LocalBinder();

    private UploadManager presenter;
    private NotificationManager nm;
    /**
     * Set by a bound client; until then, status messages reach only the notification.
     */
    private Callback<Void, String> callBack;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        presenter = new UploadManager(message -> {
            if (callBack != null) {
                callBack.call(message);
            }

            // The listener gets every message before this switch runs, including the two that stop
            // the service. Success and failure change nothing here, and any other text replaces
            // the notification content.
            switch (message) {
                case "success":
                    break;
                case "failure":
                    break;
                case "网络连接失败":
                case "上传完毕":
                    stopSelf();
                    break;
                default:
                    showNotification("上传信息", message);
                    break;
            }
            return null;
        });

        showNotification("上传信息", "正在上传纪录");
    }

    public UploadManager getPresenter() {
        return presenter;
    }

    public void setCallBack(Callback<Void, String> callBack) {
        this.callBack = callBack;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        presenter.onStart();
        showNotification("上传信息", "开始上传");
        if (callBack != null) {
            callBack.call("开始上传");
        }
        // Super returns START_STICKY, so the system may restart the service after killing it;
        // onCreate, which runs before this, has already built the presenter.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        hideNotification();
        super.onDestroy();
    }

    private void showNotification(String title, String content) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, UploadProgressActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this);

        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(false)
                .setOngoing(true)
                .setTicker(title)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.smallapplogo);
        Notification notification = builder.getNotification();
        // The fixed id 1 makes every call replace the one notification and lets hideNotification
        // remove it; setOngoing keeps the user from swiping it away.
        nm.notify(1, notification);
    }

    private void hideNotification() {
        nm.cancel(1);
    }
}
