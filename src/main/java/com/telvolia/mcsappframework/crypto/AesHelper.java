/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the ciphertext as Base64 text.
 * setKeys stores the key and IV in static fields and saves them through PrefsHelper. encrypt and
 * decrypt reload both from PrefsHelper whenever the key field is blank, so keys set in an earlier
 * process still apply. Each call builds a fresh Cipher in a private helper, and failures are
 * swallowed rather than thrown.
 */
package com.telvolia.mcsappframework.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.telvolia.mcsappframework.util.PrefsHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class AesHelper {

    /**
     * Shared by every call. The key must encode to 16, 24 or 32 UTF-8 bytes and the IV to 16,
     * otherwise Cipher.init throws.
     */
    private static String aesKey = "";
    private static String aesIv = "";

    public static void setKeys(String key, String iv) {
        aesKey = key;
        aesIv = iv;
        PrefsHelper.getInstance().putString("AY", aesKey);
        PrefsHelper.getInstance().putString("AV", aesIv);
    }

    public static String encrypt(String text) {
        if (TextUtils.isEmpty(aesKey)) {
            aesKey = PrefsHelper.getInstance().getString("AY");
            aesIv = PrefsHelper.getInstance().getString("AV");
        }
        byte[] by = null;
        try {
            by = encryptBytes(aesKey.getBytes("utf-8"), aesIv.getBytes("utf-8"), text.getBytes());
        }catch (Exception e){e.printStackTrace();}
        // If encryptBytes threw, by is still null, so encodeToString throws as well; the empty
        // catch turns that into an empty result.
        String result = "";
        try {
            result = Base64.encodeToString(by,Base64.DEFAULT);
        }catch (Exception e){}
        return result;
    }

    public static String decrypt(String text) {
        if(TextUtils.isEmpty(aesKey)) {
            aesKey = PrefsHelper.getInstance().getString("AY");
            aesIv = PrefsHelper.getInstance().getString("AV");
        }
        String result = null;
        // Blank input returns an empty string at once, while a Base64 or padding failure below
        // leaves result null.
        if(TextUtils.isEmpty(text))return "";
        try {
            byte[] bySK = aesKey.getBytes("utf-8");
            byte[] encryptBy= Base64.decode(text,Base64.DEFAULT);
            byte[] byRE = decryptBytes(bySK, aesIv.getBytes("utf-8"), encryptBy);
            result = new String(byRE);
        }catch (Exception e){e.printStackTrace(); }
        return result;
    }

    private static byte[] encryptBytes(byte[] keyBytes, byte[] ivBytes, byte[] encryptBytes) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
        return cipher.doFinal(encryptBytes);
    }

    private static byte[] decryptBytes(byte[] keyBytes, byte[] ivBytes, byte[] decryptBytes) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
        return cipher.doFinal(decryptBytes);
    }

}
