/*
 * Base for the app's activities. onCreate runs a fixed order: window style, session setup, the
 * setupWindow hook, initBinding, then initData. As a result, subclasses have storage and their
 * binding when initData runs. The class also owns one reusable loading dialog and helpers that
 * start activities, while ActivityManager tracks open activities by their local class name.
 */
package com.telvolia.promotor.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.mcsappframework.util.ActivityManager;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.mcsappframework.util.StatusBarHelper;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.lifecycle.ProjectObserver;
import com.telvolia.promotor.vm.ProjectVM;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The shared preference store, assigned in initSession; it is null until onCreate reaches that
     * step.
     */
    public PrefsHelper storage;
    private LoadingDialog loadingDialog;

    protected abstract void initBinding();

    protected abstract void initData();

    private void initSession() {
        ActivityManager.getInstance().push(this);
        this.storage = PrefsHelper.getInstance();
        String key = (String) storage.get("AuthKey");

        ProjectVM projectVM = obtainViewModelProvider().get(ProjectVM.class);
    }

    private ViewModelProvider obtainViewModelProvider() {
        // Casts the application context to MCApplication, so any other Application class throws
        // ClassCastException.
        return ((MCApplication) getApplicationContext()).getViewModelProvider(this);
    }


    public void showLoading(boolean isShow) {
        if (isShow) {
            showDialog(getResources().getString(R.string.dataLoading), true);
        } else {
            hideLoading();
        }
    }

    public void startActivityAndClose(Class<?> c) {
        startActivityWithBundle(c, null);
        // The target is started first; then ActivityManager is asked to finish the first entry
        // that matches this activity's local class name.
        ActivityManager.getInstance().finishFirstMatching(getLocalClassName());
    }


    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void funBtnClick(final View view) {
        // The view is disabled for 1500 ms to absorb repeated taps. The tick interval equals the
        // total, so only onFinish does any work by re-enabling the view.
        view.setEnabled(false);
        new CountDownTimer(1500, 1500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                view.setEnabled(true);
            }
        }.start();
    }

    protected void applyWindowStyle() {
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setFitsSystemWindows(this, false);
        //不支持深色状态栏图标时，使用半透明黑色状态栏
        if (!StatusBarHelper.setDarkStatusIcons(this, true)) {
            StatusBarHelper.setStatusBarColor(this, Color.argb(0x55, 0, 0, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();
        initSession();
        setupWindow();
        initBinding();
        this.initData();

        getLifecycle().addObserver(new ProjectObserver());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        hideLoading();
        ActivityManager.getInstance().finishFirstMatching(getLocalClassName());
        super.onDestroy();
    }

    public void showDialog(String message, boolean cancelable) {
        // A finishing activity never shows the dialog. The dialog is created once and reused; show
        // is called only when it is hidden, while the message and cancelable flag are updated on
        // every call.
        if (isFinishing()) {
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        this.loadingDialog.setMessage(message);
        this.loadingDialog.setCancelable(cancelable);
    }

    public void unregisterActivity() {
        ActivityManager.getInstance().finishFirstMatching(getLocalClassName());
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void startActivity(Class<?> c) {
        startActivityWithBundle(c, null);
    }

    public void startActivityWithBundle(Class<?> c, Bundle bundle) {
        Intent intent = new Intent(this, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void setupWindow() {
    }

    public Activity getActivity() {
        return this;
    }
}
