/*
 * Keeps values under a key in one private SharedPreferences file. String, Boolean, Integer, Long
 * and Float use the typed setters; anything else is Java-serialized and Base64-encoded under a
 * side key. An optional expiry time goes under a second side key, and every read checks it and
 * deletes all three entries once it has passed. put, get and remove are synchronized on the single
 * instance. The file is looked up through BaseApplication on each call, so the application object
 * must exist before the first use.
 */
package com.telvolia.mcsappframework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.telvolia.mcsappframework.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 偏好设置存储（MCSPreferences）：String、Boolean、Integer、Long、Float 按原类型保存，
 * 其他 Serializable 对象（实体、列表）序列化后以Base64保存；带超时（分钟）的值过期后读为null。
 */
public class PrefsHelper {
    private static final String PREFERENCES_NAME = "MCSPreferences";
    /**
     * Side keys kept beside the caller's key: one holds the serialized form, the other the expiry
     * time in epoch milliseconds.
     */
    private static final String OBJECT_PREFIX = "obj:";
    private static final String EXPIRE_PREFIX = "exp:";
    private static PrefsHelper instance;

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void put(String key, Object value) {
        put(key, value, 0);
    }

    /**
     * @param timeout 有效时间（分钟），0为不过期
     */
    public synchronized void put(String key, Object value, int timeout) {
        // All three entries are cleared first, so a key that changes form, say from a serialized
        // list to a String, leaves no stale copy for get to find. A null value therefore just
        // deletes the key.
        SharedPreferences.Editor editor = prefs().edit()
                .remove(key).remove(OBJECT_PREFIX + key).remove(EXPIRE_PREFIX + key);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value != null) {
            editor.putString(OBJECT_PREFIX + key, serialize((Serializable) value));
        }
        if (value != null && timeout > 0) {
            // The timeout is in minutes: 5 stores the current time plus 300000 ms.
            editor.putLong(EXPIRE_PREFIX + key, System.currentTimeMillis() + timeout * 60000L);
        }
        editor.apply();
    }

    public synchronized Object get(String key) {
        SharedPreferences prefs = prefs();
        long expire = prefs.getLong(EXPIRE_PREFIX + key, 0);
        // A stamp equal to the current time still counts as valid; only a stamp in the past
        // expires.
        if (expire > 0 && expire < System.currentTimeMillis()) {
            remove(key);
            return null;
        }
        // Typed values come back from getAll as their own boxed type. The serialized side key is
        // tried only when the plain key is absent.
        Object value = prefs.getAll().get(key);
        if (value != null) {
            return value;
        }
        String data = prefs.getString(OBJECT_PREFIX + key, null);
        return data == null ? null : deserialize(data);
    }

    public String getString(String key) {
        Object value = get(key);
        // Any stored type is turned into text, so an Integer 5 reads as "5".
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public synchronized void remove(String key) {
        prefs().edit().remove(key).remove(OBJECT_PREFIX + key).remove(EXPIRE_PREFIX + key).apply();
    }

    private static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("无法保存: " + value, e);
        }
    }

    private static Object deserialize(String data) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            return ois.readObject();
        } catch (Exception e) {
            // Data that cannot be read back gives null rather than an exception.
            e.printStackTrace();
            return null;
        }
    }
}
