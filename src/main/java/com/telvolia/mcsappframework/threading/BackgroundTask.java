/*
 * Runnable that does its work on whichever thread runs it, then posts onPostExecute to the main
 * looper so the result handling can touch the UI.
 */
package com.telvolia.mcsappframework.threading;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask implements Runnable {

    @Override
    public void run() {
        doInBackground();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onPostExecute();
            }
        });
    }

    protected abstract void onPostExecute();
    protected abstract void doInBackground();

}
