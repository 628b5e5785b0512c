/*
 * Static helpers that each stand alone and share no state. Those that read packages or files catch
 * failures and return null or an empty string instead of throwing; parse does not catch.
 */
package com.telvolia.mcsappframework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 常用工具：包信息、进程名、设备号、网络状态、JSON、视图id、视图截图、文件编码、数字格式
 */
public class CharsetUtils {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据进程号获取进程名，读取失败返回null
     */
    public static String getProcessName(int pid) {
        try {
            FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline");
            byte[] buf = new byte[256];
            // cmdline holds the process's arguments separated by NUL bytes; only the first 256
            // bytes are read, so a longer name is cut short.
            int len = in.read(buf);
            in.close();
            if (len <= 0) {
                return null;
            }
            String name = new String(buf, 0, len, "utf-8");
            int end = name.indexOf('\0');
            // Keeps the text before the first NUL: "com.example.app:push\0" gives
            // "com.example.app:push".
            return (end >= 0 ? name.substring(0, end) : name).trim();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A device with no ANDROID_ID gets a fixed placeholder text instead of null or empty.
        return TextUtils.isEmpty(id) ? "ANDROID_ID_IS_NULL" : id;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * With Gson's default mapping, every JSON number comes back as a Double, so 3 reads as 3.0;
     * format prints it as "3" again.
     */
    public static Map<String, Object> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static int generateId() {
        return View.generateViewId();
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED in both directions lets the view measure at its own wanted size, so it need
        // not be laid out on screen first.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap rejects a zero width or height, so an empty view still yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 文件内容转Base64
     */
    public static String encodeFile(String path) {
        try {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            int off = 0;
            int len;
            // read may return fewer bytes than asked for, so this loops until the array is full or
            // the stream ends.
            while (off < data.length && (len = in.read(data, off, data.length - off)) > 0) {
                off += len;
            }
            in.close();
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 去掉小数末尾的0：30.0 → "30"，2.5 → "2.5"
     */
    public static String format(double value) {
        // toPlainString avoids exponent form: 100.0 strips to 1E+2, which is printed here as
        // "100".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
