/*
 * Shares one StubServer across every test in the JVM, using the promotor.baseUrl system property
 * both as the once-only flag and as the app's base URL. login() repeats the login screen's two
 * repository calls, and closeDatabase() resets the app's database singleton between tests.
 */
package com.telvolia.promotor;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.inspect.AppRepository;
import com.telvolia.promotor.model.UserInfo;

import stub.server.StubServer;

/**
 * Test session on the stand-in server: one server for the whole test run (the app keeps its first
 * base URL), then a login done the way the login screen does it.
 */
public class StubSession {
    public static String baseUrl() throws Exception {
        // Locking on System.class makes the check and the start one step, so concurrent callers
        // start only one server; StubServer.start(0) takes a free port and returns it for the URL.
        synchronized (System.class) {
            if (System.getProperty("promotor.baseUrl") == null)
                System.setProperty("promotor.baseUrl", "http://127.0.0.1:" + StubServer.start(0) + "/pbmif/");
        }
        return System.getProperty("promotor.baseUrl");
    }

    /** The HTTP status with which the stand-in server serves the picture of this GUID. */
    public static int attachment(String guid) throws Exception {
        return ((java.net.HttpURLConnection) new java.net.URL(baseUrl() + "Attachment/" + guid).openConnection()).getResponseCode();
    }

    /** Closes the app's database and forgets it, so the next test opens a fresh one. */
    public static void closeDatabase() throws Exception {
        java.lang.reflect.Field field = com.telvolia.promotor.room.AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        if (field.get(null) != null) ((com.telvolia.promotor.room.AppDatabase) field.get(null)).close();
        // Nulling the static field makes the next getInstance build a new database; otherwise the
        // static would outlive each test's application.
        field.set(null, null);
    }

    /**
     * Logs zhangsan in as the login screen does (key exchange, login, current user stored under
     * "ui"); returns the stored AuthKey.
     */
    public static String login() throws Exception {
        baseUrl();
        MutableLiveData<Boolean> busy = new MutableLiveData<>(), keys = new MutableLiveData<>();
        AppRepository.getInstance().exchangeAesKey(busy, keys);
        // Each call is awaited on its LiveData before the next one, the key exchange first.
        AppRun.waitFor("the AES keys", () -> keys.getValue() != null);
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        AppRepository.getInstance().login(busy, "2", "promotor", "wifi", "zhangsan", "123456", user);
        AppRun.waitFor("the user", () -> user.getValue() != null);
        PrefsHelper.getInstance().put("ui", user.getValue());
        return PrefsHelper.getInstance().getString("AuthKey");
    }
}
