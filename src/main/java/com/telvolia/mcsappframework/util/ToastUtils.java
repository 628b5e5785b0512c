/*
 * Shows short toasts, a confirm dialog, and an exit prompt built on that confirm dialog.
 */
package com.telvolia.mcsappframework.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.dialog.ConfirmDialog;

/**
 * 提示：Toast可在任意线程调用（投递到主线程），确认框与退出框
 */
public class ToastUtils {
    public static void show(final String message) {
        // Posting to the main looper lets background threads call this, and the application
        // context means no activity is needed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showConfirm(Activity activity, String message, ConfirmDialog.OnOkClickListener okListener) {
        // The cancel listener is empty, so only OK runs the caller's code.
        new ConfirmDialog(activity, "0", message, okListener, new ConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * 确认后关闭所有页面并退出app
     */
    public static void showExitDialog(Activity activity, String message) {
        showConfirm(activity, message, new ConfirmDialog.OnOkClickListener() {
            @Override
            public void onOk() {
                // Runs only on OK; cancelling leaves every screen open.
                ActivityManager.getInstance().finishAll();
            }
        });
    }
}
