/*
 * Drives AppRepository's network calls against the stub server and checks what the user ends up
 * with. A rejected login shows the server's text as a toast and leaves no user, and an unknown
 * AuthKey makes loadUser start LoginActivity. The calls complete on other threads, so each test
 * polls LiveData or shadow state with AppRun.waitFor. The login is sent only after the key
 * exchange in loadDownloadUrl has finished.
 */
package com.telvolia.promotor.inspect;

import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.crypto.RsaHelper;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** The session calls of AppRepository against the stand-in server (stubs/), started in-process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppRepositoryTest {
    /**
     * Both tests share the singleton repository, and the loading flag is passed to every call; the
     * repository must set it back to false once a call ends.
     */
    private final AppRepository repository = AppRepository.getInstance();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    @Before
    public void pointAppAtStandIn() throws Exception {
        // Called for its side effect on the stub session; the returned URL is not used here.
        StubSession.baseUrl();
        MCApplication.deviceId = "robolectric-device";
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        MutableLiveData<Boolean> keyed = new MutableLiveData<>();
        repository.loadDownloadUrl(loading, "", keyed);
        // Once keyed holds a value, the keys that login depends on are in place.
        waitFor("the AES keys", () -> keyed.getValue() != null);
        // The modulus sent for the key exchange is 2048 bits, without a sign byte.
        assertEquals(256, Base64.decode(RsaHelper.Keys.modulus, Base64.DEFAULT).length);
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        repository.login(loading, "1", "promotor", "wifi", "zhangsan", "654321", user);
        waitFor("the server's message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.getValue());
        assertFalse(loading.getValue());
    }

    @Test
    public void unknownAuthKeySendsTheUserBackToLogin() throws Exception {
        // A random UUID is a key the server never issued; the third argument to put sets how long
        // PrefsHelper keeps it locally.
        PrefsHelper.getInstance().put("AuthKey", UUID.randomUUID().toString(), 120);
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        repository.loadUser(loading, user);
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes each intent from the queue as it returns it.
        waitFor("the login screen", () -> (started[0] = shadowOf(BaseApplication.getInstance()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // The activity is started from the application context, which has no task of its own, so
        // the intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(user.getValue());
    }
}
