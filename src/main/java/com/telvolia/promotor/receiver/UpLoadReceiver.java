/*
 * Forwards the upload broadcast to UpLoadServices only when a network is available; broadcasts
 * with any other action are ignored.
 */
package com.telvolia.promotor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.promotor.service.UpLoadServices;

public class UpLoadReceiver extends BroadcastReceiver {


    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.telvolia.promotor.intent.UpLoadInfo")) {
            if (!CharsetUtils.isNetworkAvailable(context))
                return;
            // setClass retargets the received intent itself, so the service gets the broadcast's
            // original extras.
            intent.setClass(context, UpLoadServices.class);
            context.startService(intent);
        }

    }
}
