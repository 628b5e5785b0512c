package com.telvolia.promotor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.inspect.AppRepository;
import com.telvolia.promotor.model.UserInfo;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test support for the screens: the stand-in server (StubSession's, one per run), a session logged
 * in at it the way the login screen does it (key exchange, login, current user stored under "ui"),
 * and the intent a screen opens the next one with.
 */
final class StandInSession {

    static UserInfo login() throws Exception {
        StubSession.baseUrl();
        MutableLiveData<Boolean> busy = new MutableLiveData<>(), keys = new MutableLiveData<>();
        AppRepository.getInstance().exchangeAesKey(busy, keys);
        waitFor(() -> keys.getValue() != null);
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        AppRepository.getInstance().login(busy, "2", "promotor", "wifi", "zhangsan", "123456", user);
        waitFor(() -> user.getValue() != null);
        PrefsHelper.getInstance().put("ui", user.getValue());
        return user.getValue();
    }

    /** Idles the main looper while the io threads answer, for at most about ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The intent with which the given screen started the next one, checked to be for that one. */
    static Intent started(Activity from, Class<? extends Activity> expected) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
