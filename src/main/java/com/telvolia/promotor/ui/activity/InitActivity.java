/*
 * The launch screen: it asks for six runtime permissions and then decides where the user goes.
 * Once all are granted, initSession runs. If no "ui" user record is stored, it clears the auth key
 * and seeds local data on a background thread. After a one-second timer it opens the main tabs or
 * the login screen and leaves. Request code 102 ties together the permission request, the
 * automatic re-run of checkPermission, and the settings dialog whose return is checked in
 * onActivityResult. A denial leads to the settings dialog.
 */
package com.telvolia.promotor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.common.BaseActivity;

import java.util.List;

import app.data.local.store.LocalStore;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class InitActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Filled in the constructor and reused by every permission check in this class.
     */
    String[] permissions;

    /**
     * EasyPermissions calls this method again once every permission requested with code 102 is
     * granted. That is how a grant leads on to initSession.
     */
    @AfterPermissionGranted(102)
    private void checkPermission() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // The string is the rationale EasyPermissions may show before asking again.
            EasyPermissions.requestPermissions(this, "当前需要用户允许必要的权限！", 102, permissions);
        } else {
            initSession();
        }
    }

    public InitActivity() {
        permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        };
    }

    private void initSession() {

        // With no stored user, any auth key left over is dropped, so the timer below always routes
        // to login.
        UserInfo ui = (UserInfo) storage.get("ui");
        if (ui == null) {
            storage.remove("AuthKey");
            // 首次运行：填入本地基础数据（行政区划、产品）
            ThreadPool.getInstance().execute(() -> LocalStore.getInstance().init());
        }
        // A 1000 ms timer with a 1000 ms tick, so onTick does nothing useful and onFinish runs
        // about one second later. The seeding started above is not waited for.
        CountDownTimer timer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                String TinOut = null;
                try {
                    // If the stored value is not a String the cast throws, the key is removed and
                    // TinOut stays null, which leads to login.
                    TinOut = (String) storage.get("AuthKey");
                } catch (Exception e) {
                    storage.remove("AuthKey");
                    e.printStackTrace();
                }
                // Main tabs need a 36-character key, the length of a hyphenated UUID string (32
                // hex digits and 4 hyphens), plus a non-empty "P" and an empty "sly". Any other
                // case goes to login.
                if (TinOut != null && TinOut.length() == 36 && !TextUtils.isEmpty(storage.getString("P")) && TextUtils.isEmpty(storage.getString("sly"))) {
                    startActivity(MainTabActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                // Passing 0, 0 turns off the transition animation between the screens.
                overridePendingTransition(0, 0);
                unregisterActivity();
            }

        };
        timer.start();
    }

    /**
     * Left empty because all start-up work begins from initBinding.
     */
    @Override
    protected void initData() {

    }

    private void showSettingsDialog() {
        // Uses request code 102, so returning from the settings screen reaches onActivityResult
        // with that code.
        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
        builder.setTitle("无相关权限");
        builder.setRationale("可能会导致登录人信息无法验证,前往设置打开权限");
        builder.setPositiveButton("前往设置");
        builder.setNegativeButton("取消");
        builder.setRequestCode(102);
        builder.build().show();
    }

    // Permissions denied: offer to open the app settings
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showSettingsDialog();
    }

    // Permissions granted
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Once all are granted, EasyPermissions runs checkPermission (@AfterPermissionGranted),
        // which opens the next screen.
    }

    @Override
    protected void initBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_init);
        // The permission check runs right after the layout is set, so the session or permission
        // flow starts as the screen is built.
        checkPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 102 is handled. Each toast depends on its own check, and the activity finishes
        // inside this branch; with every permission granted in the settings the session starts.
        if (requestCode == 102 && !EasyPermissions.hasPermissions(this, permissions)) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.show("存储权限未被允许！");
            }

            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                ToastUtils.show("电话权限未被允许！");
            }

            if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                ToastUtils.show("相机权限未被允许！");
            }

            finish();

        } else if (requestCode == 102) {
            initSession();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied and any
        // @AfterPermissionGranted(102) method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
