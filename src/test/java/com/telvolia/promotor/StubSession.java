package com.telvolia.promotor;

import com.telvolia.mcsappframework.crypto.AesHelper;
import com.telvolia.mcsappframework.crypto.RsaHelper;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.network.ResultCallback;

import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import stub.server.StubServer;

/**
 * Test session on the stand-in server: one server for the whole test run (the app keeps its first
 * base URL), then the key exchange and login the app does, leaving AES keys and AuthKey stored.
 */
public class StubSession {
    public static String baseUrl() throws Exception {
        synchronized (System.class) {
            if (System.getProperty("promotor.baseUrl") == null)
                System.setProperty("promotor.baseUrl", "http://127.0.0.1:" + StubServer.start(0) + "/pbmif/");
        }
        return System.getProperty("promotor.baseUrl");
    }

    /** Closes the app's database and forgets it, so the next test opens a fresh one. */
    public static void closeDatabase() throws Exception {
        java.lang.reflect.Field field = com.telvolia.promotor.room.AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        if (field.get(null) != null) ((com.telvolia.promotor.room.AppDatabase) field.get(null)).close();
        field.set(null, null);
    }

    /** Logs zhangsan in; returns the stored AuthKey. */
    public static String login() throws Exception {
        baseUrl();
        String device = "test-device";
        RsaHelper.generateKeys();
        Object[] reply = new Object[1];
        UserApi.getInstance().applyEncryptKey(0, device, RsaHelper.Keys.modulus, RsaHelper.Keys.publicExponent, callback(reply));
        Map<String, Object> keys = CharsetUtils.parse((String) await(reply));
        AesHelper.setKeys(RsaHelper.decrypt(RsaHelper.loadPrivateKey(RsaHelper.Keys.privateKey), (String) keys.get("CryptAESKey")),
                RsaHelper.decrypt(RsaHelper.loadPrivateKey(RsaHelper.Keys.privateKey), (String) keys.get("CryptAESIV")));
        reply[0] = null;
        UserApi.getInstance().login(0, "zhangsan", AesHelper.encrypt("123456"), device, "{\"AppVersion\":\"1\"}", callback(reply));
        String authKey = (String) CharsetUtils.parse((String) await(reply)).get("AuthKey");
        PrefsHelper.getInstance().put("AuthKey", authKey, 120);
        return authKey;
    }

    public static ResultCallback<Object> callback(Object[] reply) {
        return new ResultCallback<Object>() {
            @Override
            public void onSuccess(int sequence, Object data, String message, int count) {
                reply[0] = data == null ? count : data;
            }

            @Override
            public void onFailure(int sequence, int code, String message) {
                reply[0] = new AssertionError(message);
            }
        };
    }

    /** Idles the main looper until the reply is in (10 s at most). */
    public static Object await(Object[] reply) throws InterruptedException {
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        if (reply[0] instanceof AssertionError)
            throw (AssertionError) reply[0];
        return reply[0];
    }
}
