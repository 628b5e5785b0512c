/*
 * Test helpers that run the whole app inside Robolectric. They start activities from the intents
 * the app itself fires, and answer permission prompts, dialogs and the camera. They also type into
 * views found by their text, and read or draw what a screen shows. waitFor is the loop every wait
 * goes through, advancing the main looper clock while background threads reach the local server.
 * The static next carries an intent out of waitFor's lambdas for nextStarted and logIn.
 * startToMainScreen chains the steps in order: server URL, launcher, permissions, login screen,
 * login, then main screen.
 */
package com.telvolia.promotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.activity.TakePhotoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvolia.mcsappframework.dialog.ConfirmDialog;
import com.telvolia.mcsappframework.dialog.UpdateDialog;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


/**
 * Runs the app in Robolectric as Android starts it: the application from the manifest, then the
 * launcher activity, each next screen from the intent the app starts, against the stand-in server
 * (stubs/) started in this process, with the app's base URL setting pointed at it.
 */
public final class AppRun {
    private AppRun() {
    }

    /** The first account of the server's data file: {user name, password}. */
    public static String[] account() throws Exception {
        // Read from stubs/server-data.json relative to the working directory; only the first entry
        // of the accounts array is used.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject a = data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        return new String[]{a.get("UserName").getAsString(), a.get("Password").getAsString()};
    }

    /** Opens the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // The intent must carry an explicit component, or getComponent() is null; setup() takes
        // the activity to resumed with this intent as its own.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Answers the activity's last permission request as a user tapping "allow" on each. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        // The shadow application is granted the permissions first, so later permission checks
        // agree with the answer passed on. new int[n] is all zeros, which is PERMISSION_GRANTED,
        // one for each permission.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** Lets the main looper run, its clock moving on, until the condition holds (at most 30 s). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The 30 s limit is real time. Each round moves the looper clock 50 ms and sleeps 10 ms so
        // other threads, such as HTTP calls to the local server, can progress. A condition that is
        // already true returns without running the looper at all.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps the control that opens the camera and hands the camera stand-in's photo back, as the camera does. */
    public static void takePhoto(Activity activity, View control) {
        control.performClick();
        // Lets the click's posted work run, so the camera request has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The photo activity is built from the very intent the app sent, and its recorded result
        // is delivered back to the calling activity under that intent.
        Activity photo = Robolectric.buildActivity(TakePhotoActivity.class, camera).setup().get();
        shadowOf(activity).receiveResult(camera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
    }

    /**
     * Assigned inside the lambdas of nextStarted and logIn, which cannot assign a local variable,
     * and read right after their waitFor returns.
     */
    private static Intent next;

    /** The next screen the app has started, if any: the system's permission request is no screen of the app. */
    public static Intent pollStarted() {
        Intent intent;
        do {
            // Each poll removes the intent from the queue, so skipped intents are gone for later
            // callers; null means none is left.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())
                // a -100 answer to an earlier test's request, still in flight, sends its login screen here
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0));
        return intent;
    }

    /** Waits for the next screen the app starts, checks that it is the expected one and returns its intent. */
    public static Intent nextStarted(Class<? extends Activity> expected) throws InterruptedException {
        // Fails on timeout, or when a different screen starts first.
        waitFor("the next screen", () -> (next = pollStarted()) != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the launcher through login with the data file's first account to the main screen. */
    public static Activity startToMainScreen() throws Exception {
        // Comes first, so the app sees the local server's base URL from launch on.
        StubSession.baseUrl();
        String[] account = account();
        Activity init = launch();
        // After the permissions are answered, the login screen is the next screen the launcher
        // activity must start.
        grantRequestedPermissions(init);
        Activity login = start(nextStarted(LoginActivity.class));
        Intent main = logIn(login, account, new ArrayList<>());
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        return start(main);
    }

    /**
     * Types the account into the login screen and taps 登录 as a user would, puts off the update
     * the server offers ("UpdateDialog" added to asked), answers OK to each question (its message
     * added to asked), and returns
     * the next screen the app starts.
     */
    public static Intent logIn(Activity login, String[] account, List<String> asked) throws InterruptedException {
        ((TextView) findByText(login, "请输入账号")).setText(account[0]);
        ((TextView) findByText(login, "请输入密码")).setText(account[1]);
        findByText(login, "登录").performClick();
        waitFor("the next screen", () -> {
            // A copy is walked so taps made during the walk cannot disturb it. Dismissed dialogs
            // stay in the shown list, so only those still showing are answered, each once.
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (d instanceof UpdateDialog && d.isShowing()) {
                    asked.add("UpdateDialog");
                    d.findViewById(com.telvolia.mcsappframework.R.id.bt_noupdate).performClick();
                } else if (d instanceof ConfirmDialog && d.isShowing()) {
                    asked.add(((TextView) d.findViewById(com.telvolia.mcsappframework.R.id.tv_message)).getText().toString());
                    d.findViewById(com.telvolia.mcsappframework.R.id.tv_ok).performClick();
                }
            }
            // Dialogs are answered on every poll until the app starts a screen, so questions that
            // come one after another are all handled.
            return (next = pollStarted()) != null;
        });
        return next;
    }

    /** The view showing this text (or hint), searched from the activity's window. */
    public static View findByText(Activity activity, String text) {
        View v = findByText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    public static View findByText(View view, String text) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // contentEquals compares the CharSequence contents, so styled text matches too. The
            // search is depth first and returns the first match in child order, or null.
            if (text.contentEquals(tv.getText()) || (tv.getHint() != null && text.contentEquals(tv.getHint()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Measures and lays the view out at the given size, as a window of that size would. */
    public static void layOut(View view, int width, int height) {
        // EXACTLY specs force this size whatever the layout params say; views built outside a real
        // window need this before a RecyclerView, for one, creates its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The text of every shown TextView in the window, one a line. */
    public static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectText(View view, StringBuilder sb) {
        // A hidden view's whole subtree is skipped, and empty texts add no line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must already have a non-zero size, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        // Creates target/ or any other missing parent folder before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
