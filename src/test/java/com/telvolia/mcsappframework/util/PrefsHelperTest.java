package com.telvolia.mcsappframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.entity.AppVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrefsHelperTest {
    private final PrefsHelper prefs = PrefsHelper.getInstance();

    /** Moves an entry's expiry back, as if that many minutes had passed. */
    private void pass(String key, long minutes) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("MCSPreferences", Context.MODE_PRIVATE);
        sp.edit().putLong("exp:" + key, sp.getLong("exp:" + key, 0) - minutes * 60000L).commit();
    }

    @Test
    public void valuesPutAsObjectsComeBackThroughEachGetter() {
        prefs.put("DownLoadUrl", "http://127.0.0.1/dl/");
        prefs.put("Re", true);
        prefs.put("IsShowUPdateDialog", 1);
        AppVersion version = new AppVersion();
        version.setVersionName("2.0");
        prefs.put("ServerVerison", version);
        List<AppVersion> list = new ArrayList<>();
        list.add(version);
        prefs.put("ml", list);

        assertEquals("http://127.0.0.1/dl/", prefs.getString("DownLoadUrl"));
        assertEquals("http://127.0.0.1/dl/", prefs.get("DownLoadUrl"));
        assertTrue(prefs.getBoolean("Re", false));
        assertEquals(1, prefs.get("IsShowUPdateDialog"));
        assertEquals("2.0", ((AppVersion) prefs.get("ServerVerison")).getVersionName());
        assertEquals("2.0", ((List<AppVersion>) prefs.get("ml")).get(0).getVersionName());

        prefs.remove("Re");
        prefs.remove("ServerVerison");
        assertFalse(prefs.getBoolean("Re", false));
        assertNull(prefs.get("ServerVerison"));
        assertNull(prefs.getString("N"));

        // a String put over an object replaces it
        prefs.put("ml", "x");
        assertEquals("x", prefs.get("ml"));
    }

    @Test
    public void timedEntryExpiresAndHeartbeatKeepsItAlive() {
        prefs.put("AuthKey", "1b4e28ba-2fa1-11d2-883f-0016d3cca427", 120);
        pass("AuthKey", 100);
        assertEquals("1b4e28ba-2fa1-11d2-883f-0016d3cca427", prefs.get("AuthKey"));

        // HeartBeatReceiver's renewal starts the 120 minutes again
        prefs.put("AuthKey", prefs.get("AuthKey"), 120);
        pass("AuthKey", 100);
        assertEquals("1b4e28ba-2fa1-11d2-883f-0016d3cca427", prefs.getString("AuthKey"));

        pass("AuthKey", 21);
        assertNull(prefs.get("AuthKey"));
        assertNull(prefs.getString("AuthKey"));

        // a plain put drops an earlier timeout
        prefs.put("N", "user", 1);
        prefs.put("N", "user");
        pass("N", 5);
        assertEquals("user", prefs.getString("N"));
    }
}
