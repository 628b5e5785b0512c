/*
 * Runs a repeating 15-minute heartbeat: each HEARTBEAT broadcast asks UserApi to load new messages
 * and then schedules the same broadcast again, so each delivery sets up the next. Something else
 * must send or schedule the first broadcast.
 */
package com.telvolia.promotor.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.network.ResultCallback;
import com.telvolia.promotor.api.UserApi;

import java.util.Map;

public class HeartBeatReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.telvolia.promotor.intent.HEARTBEAT")) {
            //将此操作作为AlarmManager的轮询操作
            UserApi api = UserApi.getInstance();
            api.loadNewMessages(0, new ResultCallback<Map<String, String>>() {
                @Override
                public void onSuccess(int requestCode, Map<String, String> data, String message, int messageCount) {
                    // On success the current AuthKey is read and stored again with the extra
                    // argument 120. Failures are ignored, and neither outcome affects the
                    // rescheduling below.
                    PrefsHelper.getInstance().put("AuthKey", PrefsHelper.getInstance().get("AuthKey"), 120);
                }

                @Override
                public void onFailure(int requestCode, int code, String message) {

                }
            });
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent("com.telvolia.promotor.intent.HEARTBEAT");
            // Request code 0 with the same action matches the previous PendingIntent, so
            // AlarmManager replaces the earlier alarm instead of adding another.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // From KitKat on, set may fire inexactly, so setExact keeps the 15 * 60 * 1000 =
            // 900000 ms interval, counted from boot and waking the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (15 * 60 * 1000), pi);
            } else {
                manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (15 * 60 * 1000), pi);
            }

        }
    }
}
