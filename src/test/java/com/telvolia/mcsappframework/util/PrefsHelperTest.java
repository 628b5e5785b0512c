/*
 * Checks PrefsHelper's timed entries by editing the expiry it stores beside each value in the
 * MCSPreferences file, under "exp:" plus the key, instead of waiting. A value put with a timeout
 * in minutes stays readable through both get and getString until that many minutes have passed. A
 * later put without a timeout lifts it.
 */
package com.telvolia.mcsappframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolia.mcsappframework.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
    public void timedEntryExpiresAndAPlainPutDropsTheTimeout() {
        prefs.put("AuthKey", "1b4e28ba-2fa1-11d2-883f-0016d3cca427", 120);
        // With a 120-minute timeout the value is still there after 100 minutes; 21 more make 121,
        // and both readers then return null.
        pass("AuthKey", 100);
        assertEquals("1b4e28ba-2fa1-11d2-883f-0016d3cca427", prefs.get("AuthKey"));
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
