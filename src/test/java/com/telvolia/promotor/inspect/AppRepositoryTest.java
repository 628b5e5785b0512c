package com.telvolia.promotor.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The session calls of AppRepository against the stand-in server (stubs/), started in-process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppRepositoryTest {
    private final AppRepository repository = AppRepository.getInstance();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    @Before
    public void pointAppAtStandIn() throws Exception {
        StubSession.baseUrl();
        MCApplication.deviceId = "robolectric-device";
    }

    /** Replies arrive on RxJava's io threads and are handed to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("no answer from the stand-in server", i < 300);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private void exchangeKeys() throws InterruptedException {
        MutableLiveData<Boolean> keyed = new MutableLiveData<>();
        repository.loadDownloadUrl(loading, "", keyed);
        await(() -> keyed.getValue() != null);
    }

    @Test
    public void loginChainFromVersionCheckToModuleList() throws Exception {
        MutableLiveData<AppVersion> version = new MutableLiveData<>();
        repository.loadAppVersion(loading, "promotor", version);
        await(() -> version.getValue() != null);
        assertEquals(2, version.getValue().getCurrentVersion());

        exchangeKeys();
        assertTrue(MCApplication.downloadUrl.endsWith("/pbmif/Attachment/"));

        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        repository.login(loading, "1", "promotor", "wifi", "zhangsan", "123456", user);
        await(() -> user.getValue() != null);
        assertEquals("张三", user.getValue().getStaffName());
        assertEquals(36, PrefsHelper.getInstance().getString("AuthKey").length());

        MutableLiveData<RotateAdv> adverts = new MutableLiveData<>();
        repository.loadRotateAdv(loading, "promotor", adverts);
        await(() -> adverts.getValue() != null);
        assertEquals(3, adverts.getValue().getItems().size());

        MutableLiveData<Boolean> verified = new MutableLiveData<>();
        repository.loadModules(loading, 0, verified);
        await(() -> verified.getValue() != null);
        assertEquals(3, ((List<?>) PrefsHelper.getInstance().get("ml")).size());
        assertFalse(loading.getValue());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        exchangeKeys();
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        repository.login(loading, "1", "promotor", "wifi", "zhangsan", "654321", user);
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.getValue());
        assertFalse(loading.getValue());
    }

    @Test
    public void unknownAuthKeySendsTheUserBackToLogin() throws Exception {
        PrefsHelper.getInstance().put("AuthKey", UUID.randomUUID().toString(), 120);
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        repository.loadUser(loading, user);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(BaseApplication.getInstance()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(user.getValue());
    }
}
