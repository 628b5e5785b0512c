/*
 * Checks the heartbeat chain from a real login to the next alarm. The AuthKey from
 * StubSession.login is stored with a short local lifetime. Building MainTabActivity sends the
 * first beat, and its poll to the server must push the key's expiry in shared preferences well
 * into the future without changing the key. Afterwards a wakeup alarm on the elapsed-realtime
 * clock, carrying the HEARTBEAT action, must be queued for the next beat.
 */
package com.telvolia.promotor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = MCApplication.class)
public class HeartBeatReceiverTest {

    /**
     * Reads the expiry that PrefsHelper stores next to a value under "exp:" plus its key in the
     * MCSPreferences file, in epoch milliseconds; it returns 0 when nothing is stored.
     */
    private static long authKeyExpiry() {
        return BaseApplication.getInstance().getSharedPreferences("MCSPreferences", Context.MODE_PRIVATE).getLong("exp:AuthKey", 0);
    }

    @Test
    public void mainScreenStartsTheBeatWhosePollKeepsTheAuthKeyAlive() throws Exception {
        String authKey = StubSession.login();
        // the key is about to run out locally
        PrefsHelper.getInstance().put("AuthKey", authKey, 1);
        Context app = BaseApplication.getInstance();

        // the application registered the receiver; the main screen sends the first beat
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // A threshold of one hour ahead tells the renewed expiry apart from the short one set
        // above; the assertion below then requires more than 110 minutes.
        AppRun.waitFor("the renewed AuthKey", () -> authKeyExpiry() >= System.currentTimeMillis() + 60 * 60000L);

        assertEquals(authKey, PrefsHelper.getInstance().get("AuthKey"));
        assertTrue(authKeyExpiry() > System.currentTimeMillis() + 110 * 60000L);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.getType());
        // ELAPSED_REALTIME_WAKEUP alarms count on the elapsed-realtime clock, so the trigger is
        // compared against SystemClock.elapsedRealtime and must be at least 14 minutes ahead.
        assertTrue(next.getTriggerAtMs() >= SystemClock.elapsedRealtime() + 14 * 60000L);
        assertEquals("com.telvolia.promotor.intent.HEARTBEAT", shadowOf(next.operation).getSavedIntent().getAction());
    }
}
