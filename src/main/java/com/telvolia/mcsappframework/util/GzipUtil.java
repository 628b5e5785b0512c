/*
 * Converts strings to and from gzip-compressed bytes carried as Base64 text, so compress followed
 * by decompress returns the original UTF-8 string. Null or empty input gives null, and so does any
 * Base64, gzip or charset failure, instead of an exception.
 */
package com.telvolia.mcsappframework.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * 使用gzip进行解压缩
     */
    public static String decompress(String compressedStr) {
        if (compressedStr == null || compressedStr.length() == 0) {
            return null;
        }
        String decompressed = null;
        try {
            // String的字符串转换成byte的数组
            byte[] compressed = Base64.decode(compressedStr, Base64.DEFAULT);
            ByteArrayInputStream in = new ByteArrayInputStream(compressed);
            GZIPInputStream ginzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads until the gzip stream reports end of data, copying each chunk of up to 1024
            // bytes by the count actually read.
            while ((offset = ginzip.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, offset);
            }
            ginzip.close();
            out.flush();
            byte[] result = out.toByteArray();
            out.close();
            decompressed = new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            decompressed = null;
        }
        return decompressed;
    }

    /**
     * 使用gzip进行压缩，传入需要压缩的字符串，压缩其UTF-8字节后返回Base64字符串
     */
    public static String compress(String primStr) {
        if (primStr == null || primStr.length() == 0) {
            return null;
        }
        String result = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gOut = new GZIPOutputStream(out);
            gOut.write(primStr.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer into out; reading out before this would
            // yield an incomplete archive.
            gOut.close();
            byte[] compressed = out.toByteArray();
            out.flush();
            out.close();
            // Base64.DEFAULT adds a line break every 76 characters, and decompress accepts that
            // form.
            result = Base64.encodeToString(compressed, Base64.DEFAULT); // 返回经过压缩的字符串
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

}
