/*
 * Drives UpdateDialog against a local HttpServer whose /app.apk answers HTTP 500 while a counter
 * of planned failures is above zero, and otherwise serves a 50000-byte body. Each test shows the
 * dialog for a chosen current and minimum version, then taps its buttons. It then pumps the main
 * looper through waitForInstall until either an install intent starts or the download dialog's
 * confirm button reads 重试. The failure counter, the later-callback tally and the activity are
 * per-test fields. setUp binds the server to a free port, show() builds the download URL from that
 * port, and tearDown stops it.
 */
package com.telvolia.mcsappframework.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.http.download.DownManager;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.promotor.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UpdateDialogTest {
    /**
     * Filled in setUp with byte i set to (byte) i, so the pattern repeats every 256 bytes and a
     * shifted, truncated or padded file fails the byte-for-byte check of the saved update.apk.
     */
    private static final byte[] APK = new byte[50000];
    private HttpServer server;
    /**
     * Requests still to be answered with 500. getAndDecrement keeps going below zero, so tests set
     * it rather than add to it; left at its start of 0, every request succeeds.
     */
    private final AtomicInteger failuresLeft = new AtomicInteger();
    private Activity activity;
    private final int[] laterCalls = {0};

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots for the process; each test has its own files folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        for (int i = 0; i < APK.length; i++) APK[i] = (byte) i;
        // Port 0 lets the system choose a free port; show() reads the real one back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // With failuresLeft set to 4, the first four requests see 4, 3, 2 and 1 and get
                // 500; the fifth sees 0 and gets the body.
                if (failuresLeft.getAndDecrement() > 0) {
                    exchange.sendResponseHeaders(500, -1);
                } else {
                    exchange.sendResponseHeaders(200, APK.length);
                    exchange.getResponseBody().write(APK);
                }
                exchange.close();
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Names the version current + ".0" and points its URL at this test's server; the dialog's
     * later callback only bumps laterCalls.
     */
    private Dialog show(int current, int mini) {
        AppVersion version = new AppVersion();
        version.setCurrentVersion(current);
        version.setMiniVersion(mini);
        version.setVersionName(current + ".0");
        version.setAppDownloadURL("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
        UpdateDialog dialog = new UpdateDialog(activity, version, new Callback<Void, Void>() {
            @Override
            public Void call(Void arg) {
                laterCalls[0]++;
                return null;
            }
        });
        dialog.show();
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the download ends in an install prompt or an error. */
    private Intent waitForInstall(Dialog download) throws Exception {
        Intent[] started = new Intent[1];
        // The intent is polled first and short-circuits the check; a null poll is overwritten on
        // the next round, so a null return means the dialog reached its 重试 error state first.
        AppRun.waitFor("the install prompt or an error", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                || "重试".equals(text(download, R.id.bt_confirm)));
        return started[0];
    }

    @Test
    public void threeModesByInstalledVersion() {
        // the installed versionCode is 1
        Dialog forced = show(3, 2);
        // A minimum of 2 is above the installed 1, so the update is forced and the later button is
        // hidden.
        assertEquals(View.GONE, forced.findViewById(R.id.bt_noupdate).getVisibility());
        assertEquals("立即更新", text(forced, R.id.bt_update));

        // Current 2 is newer but the minimum of 1 is met, so the update is optional; its later
        // button closes the dialog and runs the callback once.
        Dialog optional = show(2, 1);
        assertEquals("更新", text(optional, R.id.bt_update));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.bt_noupdate).getVisibility());
        optional.findViewById(R.id.bt_noupdate).performClick();
        assertFalse(optional.isShowing());
        assertEquals(1, laterCalls[0]);

        // A current version equal to the installed one only offers a download again, still with a
        // later button.
        Dialog again = show(1, 1);
        assertEquals("重新下载", text(again, R.id.bt_update));
        assertEquals("以后再说", text(again, R.id.bt_noupdate));
    }

    @Test
    public void updateDownloadsInBackgroundThenOffersInstall() throws Exception {
        Dialog update = show(2, 1);
        // Tapping update replaces this dialog with the DownloadDialog; its confirm button starts
        // as 后台下载 and hides the dialog while the download keeps running.
        update.findViewById(R.id.bt_update).performClick();
        assertFalse(update.isShowing());
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        assertEquals("后台下载", text(download, R.id.bt_confirm));
        download.findViewById(R.id.bt_confirm).performClick();
        assertFalse(download.isShowing());

        Intent install = waitForInstall(download);
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed to the installer through a content URI on the app's own FileProvider
        // authority, the package name plus ".fileprovider".
        assertEquals(activity.getPackageName() + ".fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/update.apk"));
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void failedDownloadIsRetried() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the download ends in the network-unavailable message, and
        // DownManager no longer reports the URL as downloading.
        shadowOf(cm).setActiveNetworkInfo(null);
        Dialog update = show(3, 2);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        update.findViewById(R.id.bt_update).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertNull(waitForInstall(download));
        assertTrue(text(download, R.id.tv_msg).contains("当前网络不可用"));
        assertFalse(DownManager.getInstance().isDown(url));

        shadowOf(cm).setActiveNetworkInfo(network);
        // DownManager itself tries four times before it reports the failure
        failuresLeft.set(4);
        // Retrying restarts the download, shown by the label going back to 后台下载. DownManager's own
        // attempts use up all four server failures, so the dialog reports 下载失败(1).
        download.findViewById(R.id.bt_confirm).performClick();
        assertEquals("后台下载", text(download, R.id.bt_confirm));
        assertNull(waitForInstall(download));
        assertTrue(text(download, R.id.tv_msg).startsWith("下载失败(1)"));

        // The counter is now at or below zero, so this retry gets the whole body, reaches 100
        // progress and closes the dialog.
        download.findViewById(R.id.bt_confirm).performClick();
        assertNotNull(waitForInstall(download));
        assertFalse(download.isShowing());
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progress)).getProgress());
    }
}
