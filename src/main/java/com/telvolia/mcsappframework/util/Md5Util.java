/*
 * Computes the MD5 digest of a string's bytes and renders it as 32 lowercase hex characters, or
 * returns null if the platform lacks MD5.
 */
package com.telvolia.mcsappframework.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String plainText) {
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组更新摘要
            md5.update(plainText.getBytes());
            // 完成哈希计算,获得密文
            byte[] b = md5.digest();
            StringBuffer md5code = new StringBuffer("");
            for (int i = 0; i < b.length; i++) {
                // Each signed byte maps to two hex digits: -1 becomes 255 and prints as ff, while
                // 5 prints as 05.
                int temp = b[i];
                if (temp < 0)
                    temp += 256;// 转为无符号值
                if (temp < 16)
                    md5code.append("0"); // 加上此条件是为了防止md5串少于32位
                md5code.append(Integer.toHexString(temp));
            }
            return md5code.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
