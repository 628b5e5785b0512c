package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's CrashReport (a crash-report service: nothing may leave this machine).
 * It takes the calls the app makes and sends nothing; crashes go to the usual handler.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        /**
         * The flag is only stored here, while Bugly reads it to decide whether this process
         * uploads reports.
         */
        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
