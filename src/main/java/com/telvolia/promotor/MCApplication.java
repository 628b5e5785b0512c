/*
 * Sets up app-wide state when the process starts and acts as a ViewModelStoreOwner, so view models
 * obtained through getViewModelProvider live in one store shared by all activities. onCreate
 * creates that store, fills the public static downloadUrl from preferences, registers the
 * heartbeat broadcast receiver, starts crash reporting and settles deviceId. The receiver is
 * unregistered in onTerminate.
 */
package com.telvolia.promotor;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.receiver.HeartBeatReceiver;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.UUID;

public class MCApplication extends BaseApplication implements ViewModelStoreOwner {
    public static String downloadUrl = "";
    public static String deviceId = "";
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory viewModelFactory;
    private HeartBeatReceiver heartBeatReceiver;

    /**
     * The factory is built once, from the first caller's Application, and reused for every later
     * activity.
     */
    private ViewModelProvider.Factory getViewModelFactory(Activity activity) {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
        }
        return viewModelFactory;
    }

    private void initCrashReport() {
        String packageName = getPackageName();
        String processName = CharsetUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public ViewModelProvider getViewModelProvider(Activity activity) {
        // Both owner and factory come from the application context, so asking for the same view
        // model class from two activities returns the same instance from the shared store.
        return new ViewModelProvider(((MCApplication) activity.getApplicationContext()), ((MCApplication) activity.getApplicationContext()).getViewModelFactory(activity));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext so classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Null until onCreate has run.
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        viewModelStore = new ViewModelStore();
        // A missing preference becomes an empty string instead of null.
        downloadUrl = PrefsHelper.getInstance().getString("DownLoadUrl") != null
                ? PrefsHelper.getInstance().getString("DownLoadUrl")
                : "";
        // An empty value is replaced by a fixed non-empty string, so downloadUrl is never empty
        // after onCreate.
        if (TextUtils.isEmpty(downloadUrl))
            downloadUrl = "-,-.-!-";
        heartBeatReceiver = new HeartBeatReceiver();
        registerReceiver(heartBeatReceiver, new IntentFilter("com.telvolia.promotor.intent.HEARTBEAT"));
        //初始化异常上报,只须调用initCrashReport即可
        initCrashReport();
        initDeviceId();
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(heartBeatReceiver);
        super.onTerminate();
    }

    private void initDeviceId() {
        deviceId = CharsetUtils.getDeviceId(this);
        // Falls back in order: the platform id, unless it is empty or one of the two sentinel
        // strings; then an id saved in preferences; then a new random UUID, which is saved so
        // later launches reuse it.
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("unknown") || deviceId.equals("ANDROID_ID_IS_NULL")) {
            deviceId = PrefsHelper.getInstance().getString("DeviceID");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                PrefsHelper.getInstance().putString("DeviceID", deviceId);
            }
        }
    }
}
