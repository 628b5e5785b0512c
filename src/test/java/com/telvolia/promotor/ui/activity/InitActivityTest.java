/*
 * Checks the launch screen. With a stored session and granted permissions it starts the main
 * screen exactly once. When permissions are denied, it offers the EasyPermissions settings screen,
 * and once permissions are granted there and that screen returns, it opens the login. The main
 * looper is idled for fixed periods so delayed starts run, and started intents are polled in
 * order.
 */
package com.telvolia.promotor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storedSessionOpensTheMainScreenOnce() throws Exception {
        // Stores a user, an auth key and a "P" value in preferences, the saved state the launch
        // screen checks before skipping login.
        PrefsHelper.getInstance().put("ui", new UserInfo());
        PrefsHelper.getInstance().put("AuthKey", UUID.randomUUID().toString(), 120);
        PrefsHelper.getInstance().put("P", "123456");
        AppRun.grantRequestedPermissions(AppRun.launch());
        // Advancing one second lets the delayed start run; two more seconds with nothing new
        // started prove it starts only once.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainTabActivity.class.getName(), AppRun.pollStarted().getComponent().getClassName());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(AppRun.pollStarted());
    }

    @Test
    public void deniedPermissionsOfferTheSettingsAndOpenTheLoginOnceGrantedThere() throws Exception {
        Activity init = AppRun.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(init).getLastRequestedPermission();
        // The denial needs one result per requested permission, so the array length follows the
        // request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        init.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent settings = AppRun.pollStarted();
        // A denial leads to EasyPermissions' settings dialog and to no other start.
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity", settings.getComponent().getClassName());
        assertNull(AppRun.pollStarted());

        // back from the settings with every permission granted there, the session starts
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Permissions are granted first, then the settings result is delivered, so the screen's
        // recheck on return finds them granted.
        shadowOf(init).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Expects the next started screen to be the login, since no session was stored in this
        // test.
        AppRun.nextStarted(LoginActivity.class);
    }
}
